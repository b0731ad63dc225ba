// Stand-in for Material ClearTextEndIconDelegate (library-internal, nothing in the app creates it).
package com.google.android.material.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {}

    public void animateIcon(boolean show) {
    }
}
