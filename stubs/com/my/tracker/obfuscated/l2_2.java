// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

public class l2_2 {
    public void b(q2_2 response, Boolean request, b3_2 callback) {}

    public static void a(l2_2 probe, q2_2 response, boolean request, b3_2 callback) {}
}
