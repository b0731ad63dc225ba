/*
 * Routes clicks on the event form to one of four actions, chosen by the index given at
 * construction: picking a start date, picking an end date, composing the event text to share, or
 * going back. Both pickers pass the chosen date to DatePickCallback along with the slot it fills,
 * and that callback then asks for a time of day. Sharing reads the form through the fragment's
 * binding and requires a title, a location and a start. It shows the composed text in a dialog
 * whose positive button passes that text to ShowQrDialogClickListener.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.EventF;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.datepicker.UtcDates;

import app.handlers.DismissClickListener;
import binding.EventFormBinding;
import kitet.social.tool.R;
import util.InputUtils;

public final class EventClickListener implements View.OnClickListener {

    /**
     * Picks the action in onClick: 0 for the start date, 1 for the end date, 2 for sharing, and
     * any other value for back navigation.
     */
    public final int index;

    public final EventF fragment;

    public EventClickListener(EventF fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                showStartDatePicker(fragment);
                break;
            case 1:
                showEndDatePicker(fragment);
                break;
            case 2:
                shareEvent(fragment);
                break;
            // Every index above 2, and any negative one, ends up here.
            default:
                navigateBack(fragment);
                break;
        }
    }

    /**
     * Opens a single-date picker whose validator rejects days before today's UTC date, so a start
     * can't lie in the past; cancelling only closes the picker.
     */
    public static void showStartDatePicker(EventF fragment){
        MaterialDatePicker.Builder builder = new MaterialDatePicker.Builder(new SingleDateSelector());
        builder.titleText = fragment.getString(R.string.select_start_date);
        builder.titleTextResId = 0;
        CalendarConstraints.Builder constraintBuilder = new CalendarConstraints.Builder();
        // The bound is today in UTC, the same zone as the UTC-midnight values the picker returns.
        constraintBuilder.validator = new
                DateValidatorPointForward(UtcDates.getTodayCalendar().getTimeInMillis());
        builder.calendarConstraints = constraintBuilder.build();
        MaterialDatePicker picker = builder.build();
        // Slot 0 makes the callback store the result as the start date.
        picker.addOnPositiveButtonClickListener(new DatePickCallback(fragment, 0));
        picker.addOnCancelListener(new CancelDismissListener());
        picker.show(fragment.h(), "datePick");
    }

    /**
     * Built like the start picker, but its lower bound comes from fragment.startMillis; while
     * startMillis is still 0, the bound falls at -86400000, one day before the epoch, so almost
     * any date passes.
     */
    public static void showEndDatePicker(EventF fragment){
        MaterialDatePicker.Builder builder = new MaterialDatePicker.Builder(new SingleDateSelector());
        builder.titleText = fragment.getString(R.string.select_end_time);
        builder.titleTextResId = 0;
        CalendarConstraints.Builder constraintBuilder = new CalendarConstraints.Builder();
        // Allow end dates from one day before the chosen start onwards
        constraintBuilder.validator = new DateValidatorPointForward(fragment.startMillis - 86400000L);
        builder.calendarConstraints = constraintBuilder.build();
        MaterialDatePicker endPicker = builder.build();
        // Slot 1 makes the callback store the result as the end date.
        endPicker.addOnPositiveButtonClickListener(new DatePickCallback(fragment, 1));
        endPicker.addOnCancelListener(new CancelDismissListener());
        endPicker.show(fragment.h(), "datePick");
    }

    /**
     * Checks the form first: if the title or location input is empty, or the start view has no
     * text, the only result is a Snackbar asking to fill all fields.
     */
    public static void shareEvent(EventF fragment){
        if (!InputUtils.isEmpty(((EventFormBinding) fragment.binding.content).titleInput) &&
                !InputUtils.isEmpty(((EventFormBinding) fragment.binding.content).locationInput) &&
                !((EventFormBinding) fragment.binding.content).startTimeView.getText().toString().isEmpty()) {
            // The inner test also rejects a start view that still shows the start placeholder
            // string, compared ignoring case, so an unset start ends in the same Snackbar.
            if (InputUtils.isEmpty(((EventFormBinding) fragment.binding.content).titleInput) ||
                    ((EventFormBinding) fragment.binding.content).startTimeView.getText().toString().isEmpty() ||
                    ((EventFormBinding) fragment.binding.content).startTimeView.getText().toString().equalsIgnoreCase(fragment.getString(R.string.start_date_time)) ||
                    InputUtils.isEmpty(((EventFormBinding) fragment.binding.content).locationInput)) {
                Snackbar.make((CoordinatorLayout) fragment.binding.root, fragment.getString(R.string.please_fill_all)).show();
            } else {
                StringBuilder data = new StringBuilder();
                // Each labelled line is a string resource used as a format, filled with the
                // field's text using BaseAdFragment.locale.
                data.append(String.format(BaseAdFragment.locale, fragment.getString(R.string.event_title), ((EventFormBinding) fragment.binding.content).titleInput.getText().toString()));
                data.append(String.format(BaseAdFragment.locale, fragment.getString(R.string.event_location), ((EventFormBinding) fragment.binding.content).locationInput.getText().toString()));
                data.append(String.format(BaseAdFragment.locale, fragment.getString(R.string.event_start), ((EventFormBinding) fragment.binding.content).startTimeView.getText().toString()));
                // An all-day line is always written; the checkbox state picks which of two strings
                // it uses.
                if (((EventFormBinding) fragment.binding.content).allDayCheckBox.isChecked()) {
                    data.append(fragment.getString(R.string.event_is_all));
                    data.append("\n");
                } else {
                    data.append(fragment.getString(R.string.event_is_all_day_no));
                    data.append("\n");
                }
                // The end line is added only when the end view holds text other than the end
                // placeholder, so an end that was never picked is left out.
                if (!((EventFormBinding) fragment.binding.content).endTimeView.getText().toString().isEmpty() && !((EventFormBinding) fragment.binding.content).endTimeView.getText().toString().equalsIgnoreCase(fragment.getString(R.string.end_time))) {
                    data.append(String.format(BaseAdFragment.locale, fragment.getString(R.string.event_end), ((EventFormBinding) fragment.binding.content).endTimeView.getText().toString()));
                    data.append("\n");
                }
                if (!InputUtils.isEmpty(((EventFormBinding) fragment.binding.content).descriptionInput)) {
                    data.append(((EventFormBinding) fragment.binding.content).descriptionInput.getText().toString());
                    data.append("\n");
                }
                // This blank line is always written, so the body and the optional link stay apart
                // even when there is no description.
                data.append("\n");
                if (!InputUtils.isEmpty(((EventFormBinding) fragment.binding.content).linkInput)) {
                    data.append(((EventFormBinding) fragment.binding.content).linkInput.getText().toString());
                    data.append("\n");
                }
                String content = data.toString();
                // The dialog shows the whole text as its message, and the QR button passes the
                // same string to ShowQrDialogClickListener with mode 1.
                MaterialAlertDialogBuilder eventDialog = new MaterialAlertDialogBuilder(fragment.requireActivity());
                AlertParams params = eventDialog.params;
                params.message = content;
                eventDialog.setPositiveButton(fragment.getString(R.string.generate_qr_code), new ShowQrDialogClickListener(fragment, content, 1));
                String cancelText = fragment.getString(android.R.string.cancel);
                // The cancel button is set directly through the params, with a
                // DismissClickListener in mode 3.
                DismissClickListener cancelListener = new DismissClickListener(3);
                params.negativeButtonText = cancelText;
                params.negativeButtonListener = cancelListener;
                eventDialog.show();
            }
        } else {
            Snackbar.make((CoordinatorLayout) fragment.binding.root, fragment.getString(R.string.please_fill_all)).show();
        }

    }

    /**
     * The back press is dispatched only when fragment.isAdded() returns true; otherwise the click does nothing.
     */
    private static void navigateBack(EventF fragment){
        if (fragment.isAdded()){
            fragment.hostActivity
                    .getOnBackPressedDispatcher().onBackPressed();
        }
    }

}
