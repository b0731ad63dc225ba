// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

import java.util.List;

public class e0_2 {
    public interface c_2 {
        void a(List list);
    }
}
