// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

import android.content.Context;

public class rb_2 {
    public static void b(rb_2 target, String value, u5_2.a_2 listener, Context context) {}
}
