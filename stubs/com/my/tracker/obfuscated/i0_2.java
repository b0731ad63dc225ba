// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

import com.google.android.gms.tasks.Task;

public class i0_2 {
    public static class c_2 {
    }

    public static class b_2 {
        public static void b(c_2 target, Task task) {}
    }
}
