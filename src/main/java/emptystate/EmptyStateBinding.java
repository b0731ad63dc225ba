/*
 * Wraps the root RelativeLayout of the empty-state include so that SavedStatusBinding can hold it
 * as one field.
 */
package emptystate;

import android.widget.RelativeLayout;

/**
 * View binding of the "nothing saved yet" layout (emptyRL) of fragment_saved_status.
 */
public final class EmptyStateBinding {
    public final RelativeLayout emptyRoot;

    public EmptyStateBinding(RelativeLayout emptyRoot) {
        this.emptyRoot = emptyRoot;
    }
}
