/*
 * Function whose apply may throw the checked exception type E, for lambdas that
 * java.util.function.Function cannot carry.
 */
package com.calnobex.commons.util.function;

@FunctionalInterface
public interface FunctionEx<T, R, E extends Exception> {

    R apply(T t) throws E;
}
