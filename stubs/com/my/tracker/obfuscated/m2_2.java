// Stand-in for myTracker SDK internal task (compile-only).
package com.my.tracker.obfuscated;

public class m2_2 {
    public void a() {}
}
