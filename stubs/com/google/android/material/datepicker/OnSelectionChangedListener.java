// Stand-in for Material OnSelectionChangedListener (compile-only).
package com.google.android.material.datepicker;

public abstract class OnSelectionChangedListener {
    public void onIncompleteSelectionChanged() {}
}
