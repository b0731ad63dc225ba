// Stand-in for Material PasswordToggleEndIconDelegate (compile-only).
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {}
}
