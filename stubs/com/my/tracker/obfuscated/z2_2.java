// Stand-in for myTracker SDK internal listener (compile-only).
package com.my.tracker.obfuscated;

public interface z2_2 {
    void a(Object a, Object b, Object c);
}
