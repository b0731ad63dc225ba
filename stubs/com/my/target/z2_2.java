// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

import android.content.Context;

public class z2_2 {
    public void a(String value, u5_2.a_2 listener, Context context) {}
}
