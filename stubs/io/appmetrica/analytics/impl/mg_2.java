// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

public class mg_2 {
    public static void a(ng_2 target, xg value) {}
}
