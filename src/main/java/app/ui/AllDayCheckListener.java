/*
 * Shows or hides EventF's end-time card from the all-day checkbox and clears the chosen end time
 * when the box is checked.
 */
package app.ui;

import android.view.View;

import binding.EventFormBinding;

import com.gk.stylishqr.fragments.EventF;
import com.google.android.material.checkbox.MaterialCheckBox;

import kitet.social.tool.R;

/**
 * All-day box listener of EventF: an all-day event has no end, so the end card is hidden and its
 * text and time reset while the box is checked.
 */
public final class AllDayCheckListener implements MaterialCheckBox.OnCheckedStateChangedListener {
    public final EventF fragment;

    public AllDayCheckListener(EventF eventF) {
        this.fragment = eventF;
    }

    @Override
    public void onCheckedStateChangedListener(MaterialCheckBox checkBox, int state) {
        EventFormBinding form = (EventFormBinding) fragment.binding.content;
        // The box's isChecked() is read rather than the state argument, so any state other than
        // checked shows the card again.
        if (checkBox.isChecked()) {
            form.endTimeCard.setVisibility(View.GONE);
            form.endTimeView.setText(R.string.end_time);
            fragment.endMillis = 0;
        } else {
            // Unchecking only shows the card again; the reset label and the zero endMillis stay as
            // they were set.
            form.endTimeCard.setVisibility(View.VISIBLE);
        }
    }
}
