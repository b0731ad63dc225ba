// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

import android.view.View;

public class pb_2 {
    public void a(m8 item, View view) {}
}
