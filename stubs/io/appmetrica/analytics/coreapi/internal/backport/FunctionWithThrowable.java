// Stands in for AppMetrica's FunctionWithThrowable.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<T, R> {
    R apply(T input) throws Throwable;
}
