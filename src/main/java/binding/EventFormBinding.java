package binding;

import android.view.View;

import app.wrap.TaggedWrapper;

/**
 * Binding of the eventLayout include of fragment_event.
 */
public final class EventFormBinding {
    public TaggedWrapper generateLayout;
    public View endTimeCard;
    public View endTimeView;
    public View descriptionInput;
    public View linkInput;
    public View locationInput;
    public View titleInput;
    public View allDayCheckBox;
    public View startTimeCard;
    public View startTimeView;
}
