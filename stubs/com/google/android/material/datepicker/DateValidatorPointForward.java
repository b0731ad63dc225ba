// Stand-in for Material DateValidatorPointForward: days from the given point on are valid.
package com.google.android.material.datepicker;

public class DateValidatorPointForward implements CalendarConstraints.DateValidator {
    public final long point;

    public DateValidatorPointForward(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }
}
