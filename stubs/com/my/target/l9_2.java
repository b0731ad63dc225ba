// Stand-in for myTarget SDK internal click target (compile-only).
package com.my.target;

import android.view.View;

public class l9_2 {
    public void a(View view) {}
}
