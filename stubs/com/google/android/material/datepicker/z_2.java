// Stand-in for Material SingleDateSelector text watcher (compile-only).
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

public class z_2 extends d_2 {
    public TextInputLayout k;
    public Listener j;

    public static class Listener {
        public void a() {}
    }
}
