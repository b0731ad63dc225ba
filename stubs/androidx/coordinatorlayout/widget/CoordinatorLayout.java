// Stand-in for androidx CoordinatorLayout: a FrameLayout that forwards hierarchy changes.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.hierarchy.HierarchyChangeListener;

/**
 * Extends FrameLayout here, whereas androidx's CoordinatorLayout extends ViewGroup and lays out
 * children through behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    public static final int EVENT_VIEW_REMOVED = 2;

    public OnHierarchyChangeListener mOnHierarchyChangeListener;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnHierarchyChangeListener(new HierarchyChangeListener(this, 0));
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mOnHierarchyChangeListener = listener;
    }

    /** No behaviours to update here. */
    public final void onChildViewsChanged(int type) {
    }
}
