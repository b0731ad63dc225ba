// Stand-in for Material MaterialDatePicker: a dialog fragment showing the platform DatePickerDialog.
package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.e_2;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

public class r_2 extends DialogFragment {
    /** onPositiveButtonClickListeners */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener> m0 = new LinkedHashSet<>();
    /** onCancelListeners */
    public final LinkedHashSet<DialogInterface.OnCancelListener> o0 = new LinkedHashSet<>();
    private final SingleDateSelector selector;
    private final CalendarConstraints constraints;
    private final CharSequence title;

    public r_2() {
        this(new SingleDateSelector(), null, null);
    }

    r_2(SingleDateSelector selector, CalendarConstraints constraints, CharSequence title) {
        this.selector = selector;
        this.constraints = constraints;
        this.title = title;
    }

    /** The picked day goes to the positive listeners as UTC midnight millis, as the Material picker gives it. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar day = c0_2.d();
        if (selector.selection != null) {
            day.setTimeInMillis(selector.selection);
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            picked.clear();
            picked.set(year, month, dayOfMonth);
            long selection = picked.getTimeInMillis();
            if (constraints != null && constraints.validator != null && !constraints.validator.isValid(selection)) {
                return;
            }
            selector.selection = selection;
            for (MaterialPickerOnPositiveButtonClickListener listener : m0) {
                listener.onPositiveButtonClick(selection);
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (DialogInterface.OnCancelListener listener : o0) {
            listener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    /** show */
    public final void V(e_2 manager, String tag) {
        show(manager.manager, tag);
    }
}
