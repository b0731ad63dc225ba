// Stand-in for Material MaterialTimePicker: a dialog fragment showing the platform TimePickerDialog.
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;

public class MaterialTimePicker extends DialogFragment {
    private final LinkedHashSet<View.OnClickListener> positiveListeners = new LinkedHashSet<>();
    private final LinkedHashSet<DialogInterface.OnDismissListener> dismissListeners = new LinkedHashSet<>();
    private int hour;
    private int minute;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveListeners.add(listener);
    }

    public boolean addOnDismissListener(DialogInterface.OnDismissListener listener) {
        return dismissListeners.add(listener);
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // In this stub, a picker set in 24-hour mode is shown in the platform TimePickerDialog
        // rather than the library's Material clock, and positive listeners get the picker view,
        // not the confirm button.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), (view, hourOfDay, minuteOfHour) -> {
            hour = hourOfDay;
            minute = minuteOfHour;
            for (View.OnClickListener listener : positiveListeners) {
                listener.onClick(view);
            }
        }, hour, minute, true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (DialogInterface.OnDismissListener listener : dismissListeners) {
            listener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public static final class Builder {
        public MaterialTimePicker build() {
            return new MaterialTimePicker();
        }
    }
}
