// Stand-in for Material CalendarConstraints (and its Builder): the validator that limits the pickable days.
package com.google.android.material.datepicker;

public class CalendarConstraints {
    public final DateValidator validator;

    CalendarConstraints(DateValidator validator) {
        this.validator = validator;
    }

    public interface DateValidator {
        boolean isValid(long date);
    }

    public static final class Builder {
        public DateValidator validator;

        public CalendarConstraints build() {
            // A null validator stays null here, while Material's builder defaults to one accepting
            // every day.
            return new CalendarConstraints(validator);
        }
    }
}
