// Stand-in for Material DropdownMenuEndIconDelegate (library-internal, nothing in the app creates it).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    public void showHideDropdown() {}

    public void setEndIconChecked(boolean checked) {
    }
}
