// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

public class D0 {
    public static void a(D0 target, String a, String b, String c) {}
}
