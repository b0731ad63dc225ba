// Stand-in for Material SingleDateSelector text watcher (compile-only).
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

public class z_2 extends DateFormatTextWatcher {
    public TextInputLayout k;
    public OnSelectionChangedListener j;
}
