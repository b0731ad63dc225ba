// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

public class P5 {
    public static void a(P5 target) {}
}
