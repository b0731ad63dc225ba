// Stand-in for AppMetrica SDK FunctionWithThrowable.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object input) throws Throwable;
}
