// Stand-in for myTracker SDK internal task (compile-only).
package com.my.tracker.obfuscated;

public class e_2 {
    public static void a(e_2 task) {}
}
