package app.ui;

import com.gk.stylishqr.fragments.EventF;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the fragment and which date it fills: 0 start, 1 end. The picked date (UTC midnight) is
 * stored, then a time picker adds the time of day.
 */
public final class DatePickCallback implements MaterialPickerOnPositiveButtonClickListener {

    public final int index;

    public final EventF fragment;

    public DatePickCallback(EventF fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        long millis = (Long) selection;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (index == 0) {
            fragment.startMillis = millis;
            fragment.startTimeText = format.format(new Date(millis));
        } else {
            fragment.endMillis = millis;
            fragment.endTimeText = format.format(new Date(millis));
        }
        MaterialTimePicker picker = new MaterialTimePicker.Builder().build();
        // TimePickerListener writes the end time for mode 0 and the start time otherwise.
        picker.addOnPositiveButtonClickListener(new TimePickerListener(fragment, picker, index == 0 ? 1 : 0));
        // The end-before-start check runs only once an end has been picked.
        if (fragment.endMillis != 0) picker.addOnDismissListener(new DismissListener(0, fragment));
        picker.show(fragment.h(), "timePick");
    }
}
