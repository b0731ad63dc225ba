// Stand-in for Material CalendarConstraints: the validator that limits the pickable days.
package com.google.android.material.datepicker;

public class CalendarConstraints {
    public final DateValidator validator;

    CalendarConstraints(DateValidator validator) {
        this.validator = validator;
    }

    public interface DateValidator {
        boolean isValid(long date);
    }
}
