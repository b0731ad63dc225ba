package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.EventF;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.textfield.TextInputEditText;

import app.handlers.DismissClickListener;
import binding.EventFormBinding;
import kitet.social.tool.R;
import util.InputUtils;

/**
 * Routes clicks on the event form by index: 0 opens the start date picker, 1 the end date picker,
 * 2 builds the share text, and any other value goes back.
 */
public final class EventClickListener implements View.OnClickListener {

    public final int index;

    public final EventF f;

    public EventClickListener(EventF fragment, int index) {
        this.index = index;
        this.f = fragment;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                showStartDatePicker(f);
                break;
            case 1:
                showEndDatePicker(f);
                break;
            case 2:
                shareEvent(f);
                break;
            default:
                navigateBack(f);
                break;
        }
    }

    public static void showStartDatePicker(EventF f){
        MaterialDatePicker.Builder builder = new MaterialDatePicker.Builder(new SingleDateSelector());
        builder.titleText = f.getString(R.string.select_start_date);
        builder.titleTextResId = 0;
        CalendarConstraints.Builder constraintBuilder = new CalendarConstraints.Builder();
        // The start picker only accepts dates at or after the given point.
        constraintBuilder.validator = new
                DateValidatorPointForward(UtcDates.getTodayCalendar().getTimeInMillis());
        builder.calendarConstraints = constraintBuilder.build();
        MaterialDatePicker picker = builder.build();
        // Index 0 tells the callback the result belongs to the start date; the end picker passes
        // 1.
        picker.onPositiveButtonClickListeners.add(new DatePickCallback(f, 0));
        // Cancelling the picker dismisses it.
        picker.onCancelListeners.add(new CancelDismissListener());
        picker.show(f.h(), "datePick");
    }

    public static void showEndDatePicker(EventF f){
        MaterialDatePicker.Builder builder1 = new MaterialDatePicker.Builder(new SingleDateSelector());
        builder1.titleText = f.getString(R.string.select_end_time);
        builder1.titleTextResId = 0;
        CalendarConstraints.Builder constraintBuilder1 = new CalendarConstraints.Builder();
        // Allow end dates from one day before the chosen start onwards
        constraintBuilder1.validator = new DateValidatorPointForward(f.startMillis - 86400000L);
        builder1.calendarConstraints = constraintBuilder1.build();
        MaterialDatePicker end_picker = builder1.build();
        end_picker.onPositiveButtonClickListeners.add(new DatePickCallback(f, 1));
        end_picker.onCancelListeners.add(new CancelDismissListener());
        end_picker.show(f.h(), "datePick");
    }

    /**
     * Nothing is shared unless title, location and start date are all filled; otherwise a snackbar
     * asks to fill every field.
     */
    public static void shareEvent(EventF f){
        if (!InputUtils.isEmpty((TextInputEditText) ((EventFormBinding) f.binding.content).titleInput) &&
                !InputUtils.isEmpty((TextInputEditText) ((EventFormBinding) f.binding.content).locationInput) &&
                !((TextView) ((EventFormBinding) f.binding.content).startTimeView).getText().toString().isEmpty()) {
            // The start text is also rejected while it still equals the start_date_time
            // placeholder, compared case-insensitively.
            if (InputUtils.isEmpty((TextInputEditText) ((EventFormBinding) f.binding.content).titleInput) ||
                    ((TextView) ((EventFormBinding) f.binding.content).startTimeView).getText().toString().isEmpty() ||
                    ((TextView) ((EventFormBinding) f.binding.content).startTimeView).getText().toString().equalsIgnoreCase(f.getString(R.string.start_date_time)) ||
                    InputUtils.isEmpty((TextInputEditText) ((EventFormBinding) f.binding.content).locationInput)) {
                Snackbar.make((CoordinatorLayout) f.binding.root, f.getString(R.string.please_fill_all)).show();
            } else {
                StringBuilder data = new StringBuilder();
                // Each event_* string is a format with one argument, filled using
                // BaseAdFragment.locale.
                data.append(String.format(BaseAdFragment.locale, f.getString(R.string.event_title), ((TextInputEditText) ((EventFormBinding) f.binding.content).titleInput).getText().toString()));
                data.append(String.format(BaseAdFragment.locale, f.getString(R.string.event_location), ((TextInputEditText) ((EventFormBinding) f.binding.content).locationInput).getText().toString()));
                data.append(String.format(BaseAdFragment.locale, f.getString(R.string.event_start), ((TextView) ((EventFormBinding) f.binding.content).startTimeView).getText().toString()));
                // Exactly one all-day line is written, whether the box is checked or not.
                if (((MaterialCheckBox) ((EventFormBinding) f.binding.content).allDayCheckBox).isChecked()) {
                    data.append(f.getString(R.string.event_is_all));
                    data.append("\n");
                } else {
                    data.append(f.getString(R.string.event_is_all_day_no));
                    data.append("\n");
                }
                // The end time line is added only when the text is non-empty and is not the
                // end_time placeholder.
                if (!((TextView) ((EventFormBinding) f.binding.content).endTimeView).getText().toString().isEmpty() && !((TextView) ((EventFormBinding) f.binding.content).endTimeView).getText().toString().equalsIgnoreCase(f.getString(R.string.end_time))) {
                    data.append(String.format(BaseAdFragment.locale, f.getString(R.string.event_end), ((TextView) ((EventFormBinding) f.binding.content).endTimeView).getText().toString()));
                    data.append("\n");
                }
                if (!InputUtils.isEmpty((TextInputEditText) ((EventFormBinding) f.binding.content).descriptionInput)) {
                    data.append(((TextInputEditText) ((EventFormBinding) f.binding.content).descriptionInput).getText().toString());
                    data.append("\n");
                }
                // This blank line is always written, so details and notes stay apart even when
                // either is empty.
                data.append("\n");
                if (!InputUtils.isEmpty((TextInputEditText) ((EventFormBinding) f.binding.content).linkInput)) {
                    data.append(((TextInputEditText) ((EventFormBinding) f.binding.content).linkInput).getText().toString());
                    data.append("\n");
                }
                String content = data.toString();
                MaterialAlertDialogBuilder eventDialog = new MaterialAlertDialogBuilder(f.requireActivity());
                AlertParams params = eventDialog.params;
                params.message = content;
                // The QR action receives the same text the dialog shows.
                eventDialog.setPositiveButton(f.getString(R.string.generate_qr_code), new ShowQrDialogClickListener(f, content, 1));
                String cancelText = f.getString(android.R.string.cancel);
                DismissClickListener cancelListener = new DismissClickListener(3);
                params.negativeButtonText = cancelText;
                params.negativeButtonListener = cancelListener;
                eventDialog.show();
            }
        } else {
            Snackbar.make((CoordinatorLayout) f.binding.root, f.getString(R.string.please_fill_all)).show();
        }

    }

    /**
     * The back press is dispatched only when f.isAdded() returns true; otherwise the click does nothing.
     */
    private static void navigateBack(EventF f){
        if (f.isAdded()){
            f.hostActivity
                    .getOnBackPressedDispatcher().onBackPressed();
        }
    }

}
