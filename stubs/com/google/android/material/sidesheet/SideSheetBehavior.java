// Stand-in for Material SideSheetBehavior (library-internal, nothing in the app creates it).
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V> {
    public static final int STATE_SETTLING = 2;

    public ViewDragHelper viewDragHelper;
    public int state;

    public final void setStateInternal(int state) {
        this.state = state;
    }

    /** Its settling runnable; behavior is the outer SideSheetBehavior. */
    public static class StateSettlingTracker {
        public boolean isContinueSettlingRunnablePosted;
        public Object behavior;
        public int targetState;

        public void continueSettlingToState(int state) {
            // Only records the target here, while Material's tracker also posts the settling
            // runnable.
            targetState = state;
        }
    }
}
