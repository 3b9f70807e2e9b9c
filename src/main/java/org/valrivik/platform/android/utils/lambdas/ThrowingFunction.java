/*
 * Maps one value to a result and may throw the checked exception E.
 */
package org.valrivik.platform.android.utils.lambdas;

public interface ThrowingFunction<A, R, E extends Exception> {
    R apply(A a) throws E;
}
