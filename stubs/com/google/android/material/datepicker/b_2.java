// Stand-in for Material CalendarConstraints.Builder.
package com.google.android.material.datepicker;

public class b_2 {
    /** validator */
    public CalendarConstraints.DateValidator e;

    /** build */
    public final CalendarConstraints a() {
        return new CalendarConstraints(e);
    }
}
