// Stand-in for Material SideSheetBehavior (library-internal, nothing in the app creates it).
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    /** viewDragHelper */
    public DragHelper i;
    /** state */
    public int h;

    /** setStateInternal */
    public final void x(int state) {
        h = state;
    }

    public static class DragHelper {
        public boolean continueSettling() {
            return false;
        }
    }
}
