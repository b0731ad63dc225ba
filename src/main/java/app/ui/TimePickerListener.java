package app.ui;

import android.view.View;
import android.widget.TextView;

import binding.EventFormBinding;

import com.gk.stylishqr.fragments.EventF;
import com.google.android.material.timepicker.MaterialTimePicker;

/**
 * Mode 0 writes the end time and any other mode writes the start time, both from the picker's hour
 * and minute.
 */
public final class TimePickerListener implements View.OnClickListener {
    public final int mode;

    public final MaterialTimePicker picker;

    public final EventF fragment;

    public TimePickerListener(EventF eventF, MaterialTimePicker timePicker, int i) {
        this.mode = i;
        this.fragment = eventF;
        this.picker = timePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MaterialTimePicker timePicker = this.picker;
        EventF eventF = this.fragment;
        switch (i) {
            case 0:
                int endHour = timePicker.getHour();
                int endMinute = timePicker.getMinute();
                // The time of day is added as an offset. For 14:30 that is 30*60000 + 14*3600000 =
                // 52,200,000 ms. The long literals keep the products from overflowing int.
                eventF.endMillis += (endMinute * 60000L) + (endHour * 3600000L);
                ((TextView) ((EventFormBinding) eventF.binding.content).endTimeView).setText(String.format(BaseAdFragment.locale, "%s %d:%d", eventF.endTimeText, Integer.valueOf(endHour), Integer.valueOf(endMinute)));
                return;
            default:
                int startHour = timePicker.getHour();
                int startMinute = timePicker.getMinute();
                eventF.startMillis += (startMinute * 60000L) + (startHour * 3600000L);
                ((TextView) ((EventFormBinding) eventF.binding.content).startTimeView).setText(String.format(BaseAdFragment.locale, "%s %d:%d", eventF.startTimeText, Integer.valueOf(startHour), Integer.valueOf(startMinute)));
                return;
        }
    }
}
