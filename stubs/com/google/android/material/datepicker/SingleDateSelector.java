// Stand-in for Material SingleDateSelector: holds the one picked day (UTC millis).
package com.google.android.material.datepicker;

public class SingleDateSelector {
    public Long selection;
}
