// Stand-in for Material MaterialDatePicker.Builder.
package com.google.android.material.datepicker;

public class q_2 {
    public final SingleDateSelector a;
    /** calendarConstraints */
    public CalendarConstraints b;
    /** inputMode */
    public int c;
    /** titleText */
    public CharSequence d;

    public q_2(SingleDateSelector selector) {
        a = selector;
    }

    /** build */
    public final r_2 a() {
        return new r_2(a, b, d);
    }
}
