// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

import java.util.List;

public class n0_2 {
    public void b(List list) {}
}
