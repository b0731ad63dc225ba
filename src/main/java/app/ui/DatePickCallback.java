package app.ui;

import com.gk.stylishqr.fragments.EventF;

/**
 * Holds the fragment and which date it fills: 0 start, 1 end.
 */
public final class DatePickCallback {

    public final int index;

    public final EventF f;

    public DatePickCallback(EventF fragment, int index) {
        this.index = index;
        this.f = fragment;
    }

}
