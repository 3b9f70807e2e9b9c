/*
 * Takes three values and returns nothing: a three-argument consumer.
 */
package org.valrivik.platform.android.utils.lambdas;

public interface Consumer3<A, B, C> {
    void accept(A a, B b, C c);
}
