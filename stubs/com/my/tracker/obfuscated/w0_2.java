// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

import android.content.Context;

public class w0_2 {
    public static void b(Context context, y2_2 a, e0_2 b, w1_2 c) {}
}
