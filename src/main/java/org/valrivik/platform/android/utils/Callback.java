/*
 * A single-method listener that receives one value of type T.
 */
package org.valrivik.platform.android.utils;

public interface Callback<T> {
    void callback(T t);
}
