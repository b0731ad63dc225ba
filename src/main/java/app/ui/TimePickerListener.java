/*
 * Applies a time chosen in a MaterialTimePicker to the event form. Mode 0 sets the end time, and
 * any other mode sets the start time. Each click converts the picker's hour and minute into
 * milliseconds and adds them to the fragment's stored millis. It then writes the label with the
 * hour and minute into the matching view.
 */
package app.ui;

import android.view.View;

import binding.EventFormBinding;

import com.gk.stylishqr.fragments.EventF;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class TimePickerListener implements View.OnClickListener {
    public final int mode;

    public final MaterialTimePicker picker;

    public final EventF fragment;

    public TimePickerListener(EventF fragment, MaterialTimePicker picker, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int endHour = picker.getHour();
                int endMinute = picker.getMinute();
                // For example, 14:30 adds 30 × 60000 + 14 × 3600000 = 52,200,000 ms. The long
                // literals keep both products in long arithmetic.
                fragment.endMillis += (endMinute * 60000L) + (endHour * 3600000L);
                ((EventFormBinding) fragment.binding.content).endTimeView.setText(String.format(BaseAdFragment.locale, "%s %d:%d", fragment.endTimeText, endHour, endMinute));
                return;
            default:
                int startHour = picker.getHour();
                int startMinute = picker.getMinute();
                fragment.startMillis += (startMinute * 60000L) + (startHour * 3600000L);
                ((EventFormBinding) fragment.binding.content).startTimeView.setText(String.format(BaseAdFragment.locale, "%s %d:%d", fragment.startTimeText, startHour, startMinute));
                return;
        }
    }
}
