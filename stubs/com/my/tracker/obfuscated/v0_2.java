// Stand-in for myTracker SDK internal task (compile-only).
package com.my.tracker.obfuscated;

public class v0_2 {
    public void a() {}
}
