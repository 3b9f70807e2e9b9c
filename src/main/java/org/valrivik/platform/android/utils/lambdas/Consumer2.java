/*
 * Takes two values and returns nothing: a two-argument consumer.
 */
package org.valrivik.platform.android.utils.lambdas;

public interface Consumer2<A, B> {
    void accept(A a, B b);
}
