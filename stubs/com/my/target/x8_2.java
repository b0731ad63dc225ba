// Stand-in for myTarget SDK internal click target (compile-only).
package com.my.target;

import android.view.View;

public class x8_2 {
    public void a(View view) {}
}
