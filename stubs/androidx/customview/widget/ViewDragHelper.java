// Stand-in for androidx.customview ViewDragHelper (library-internal, nothing in the app creates it).
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean continueSettling(boolean deferCallbacks) {
        // Always false here; androidx returns true while a settle is still running.
        return false;
    }
}
