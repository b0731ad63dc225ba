// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

import android.view.View;

public class p8_2 {
    public void a(m8 item, View view) {}
}
