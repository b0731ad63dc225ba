/*
 * Plain holder of the event form's views, with public mutable fields and no bind method. Whoever
 * creates it must assign each field; any field left unassigned stays null.
 */
package binding;

import android.widget.TextView;

import app.wrap.GenerateLayoutBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of the eventLayout include of fragment_event.
 */
public final class EventFormBinding {
    public GenerateLayoutBinding generateLayout;
    public MaterialCardView endTimeCard;
    public TextView endTimeView;
    public TextInputEditText descriptionInput;
    public TextInputEditText linkInput;
    public TextInputEditText locationInput;
    public TextInputEditText titleInput;
    public MaterialCheckBox allDayCheckBox;
    public MaterialCardView startTimeCard;
    public TextView startTimeView;
}
