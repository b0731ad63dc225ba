// Stand-in for Material MaterialDatePicker (and its Builder): a dialog fragment showing the platform DatePickerDialog.
package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

/**
 * Extends the platform DialogFragment here, while Material's picker extends the AndroidX one.
 */
public class MaterialDatePicker extends DialogFragment {
    private final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener> onPositiveButtonClickListeners = new LinkedHashSet<>();
    private final LinkedHashSet<DialogInterface.OnCancelListener> onCancelListeners = new LinkedHashSet<>();
    private final SingleDateSelector selector;
    private final CalendarConstraints constraints;
    private final CharSequence title;

    public MaterialDatePicker() {
        this(new SingleDateSelector(), null, null);
    }

    MaterialDatePicker(SingleDateSelector selector, CalendarConstraints constraints, CharSequence title) {
        this.selector = selector;
        this.constraints = constraints;
        this.title = title;
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener listener) {
        return onPositiveButtonClickListeners.add(listener);
    }

    public boolean addOnCancelListener(DialogInterface.OnCancelListener listener) {
        return onCancelListeners.add(listener);
    }

    /** The picked day goes to the positive listeners as UTC midnight millis, as the Material picker gives it. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar day = UtcDates.getTodayCalendar();
        if (selector.selection != null) {
            day.setTimeInMillis(selector.selection);
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            picked.clear();
            picked.set(year, month, dayOfMonth);
            long selection = picked.getTimeInMillis();
            // A day the validator rejects is dropped here without any notice, while Material's
            // calendar does not let such a day be picked at all.
            if (constraints != null && constraints.validator != null && !constraints.validator.isValid(selection)) {
                return;
            }
            selector.selection = selection;
            for (MaterialPickerOnPositiveButtonClickListener listener : onPositiveButtonClickListeners) {
                listener.onPositiveButtonClick(selection);
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (DialogInterface.OnCancelListener listener : onCancelListeners) {
            listener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    public final void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }

    public static final class Builder {
        public final SingleDateSelector dateSelector;
        public CalendarConstraints calendarConstraints;
        public int titleTextResId;
        public CharSequence titleText;

        public Builder(SingleDateSelector selector) {
            dateSelector = selector;
        }

        /**
         * Only titleText reaches the picker here, and titleTextResId is ignored, whereas Material
         * shows that resource's text when no title text is given.
         */
        public MaterialDatePicker build() {
            return new MaterialDatePicker(dateSelector, calendarConstraints, titleText);
        }
    }
}
