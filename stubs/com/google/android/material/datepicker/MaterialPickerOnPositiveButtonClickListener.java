// Stand-in for Material's date picker positive-button listener.
package com.google.android.material.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
