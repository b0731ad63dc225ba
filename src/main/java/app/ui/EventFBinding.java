package app.ui;

import com.gk.stylishqr.fragments.EventF;

/**
 * This holds only a reference to the EventF fragment.
 */
public final class EventFBinding {
    public final EventF fragment;

    public EventFBinding(EventF eventF) {
        this.fragment = eventF;
    }
}
