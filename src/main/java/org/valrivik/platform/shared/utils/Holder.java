package org.valrivik.platform.shared.utils;

/**
 * A mutable slot, for values set from inside lambdas.
 */
public class Holder<T> {
    public T value;
}
