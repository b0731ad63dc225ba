// Stand-in for Material DateFormatTextWatcher (compile-only).
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Implements no TextWatcher here, unlike Material's class.
 */
public class DateFormatTextWatcher {
    public TextInputLayout textInputLayout;
    public DateFormat dateFormat;
}
