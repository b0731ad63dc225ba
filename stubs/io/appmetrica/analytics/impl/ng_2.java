// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

public class ng_2 {
    public static void b(xg target, Throwable error) {}
}
