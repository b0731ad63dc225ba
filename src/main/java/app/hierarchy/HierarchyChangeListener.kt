/*
 * Adapts view hierarchy callbacks to three targets, chosen by a kind fixed at construction. For
 * kind 0 the events go to a CoordinatorLayout and its own listener. For kind 1 the splash view is
 * watched on a MainActivity decor view. For any other kind, either event makes a FastScroller
 * refresh its visibility. Each callback casts target according to kind, so kind and target must be
 * paired correctly.
 */
package app.hierarchy

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gk.stylishqr.activities.MainActivity

/**
 * Routes child add and remove events by kind. Kind 0 forwards to a CoordinatorLayout, kind 1
 * watches a MainActivity for its SplashScreenView, and any other kind calls
 * invalidateVisibility() on a FastScroller.
 */
class HierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
    /**
     * Read on every callback to pick the branch; it never changes after construction.
     */
    val kind: Int
    /**
     * Typed as KeyEvent.Callback so that both views and the activity can be held; each branch
     * casts it to the type its kind expects.
     */
    val target: KeyEvent.Callback

    /**
     * The caller's kind must match the group: 0 needs a CoordinatorLayout and any other value
     * other than 1 needs a FastScroller, or the cast fails on the first event.
     */
    constructor(group: ViewGroup, kind: Int) {
        this.kind = kind
        this.target = group
    }

    /**
     * Always produces kind 1 with the activity as target.
     */
    constructor(splashScreen: SplashScreen.Impl31, activity: MainActivity) {
        this.kind = 1
        this.target = activity
    }

    override fun onChildViewAdded(parent: View, child: View) {
        when (kind) {
            0 -> {
                val coordinatorLayout = target as CoordinatorLayout
                // Additions are only forwarded to the layout's stored listener, if one is set;
                // removals also update the layout first.
                val listener = coordinatorLayout.mOnHierarchyChangeListener
                listener?.onChildViewAdded(parent, child)
            }

            1 -> {
                val activity = target as MainActivity
                // Only a SplashScreenView addition does anything here; other children are ignored.
                if (child is SplashScreenView) {
                    val inWindowInsets = WindowInsets.Builder().build()
                    val outLocalInsets = Rect(
                        Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Int.MAX_VALUE
                    )
                    val insetsNotConsumed = inWindowInsets === child.rootView.computeSystemWindowInsets(
                        inWindowInsets, outLocalInsets
                    ) && outLocalInsets.isEmpty
                    // Once the splash view has appeared, the listener is cleared from the decor
                    // view, so later additions are no longer watched.
                    val rootView: View = activity.window.decorView
                    (rootView as ViewGroup).setOnHierarchyChangeListener(null)
                }
            }

            else -> {
                // Additions and removals both make the same invalidateVisibility() call, so the
                // scroller reacts to either change.
                val scroller = target as FastScroller
                scroller.invalidateVisibility()
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        when (kind) {
            0 -> {
                val coordinatorLayout = target as CoordinatorLayout
                // The layout reacts to the removal before the stored listener hears of it.
                coordinatorLayout.onChildViewsChanged(CoordinatorLayout.EVENT_VIEW_REMOVED)
                val listener = coordinatorLayout.mOnHierarchyChangeListener
                listener?.onChildViewRemoved(parent, child)
            }

            // Kind 1 ignores removals.
            1 -> {
            }

            else -> {
                val scroller = target as FastScroller
                scroller.invalidateVisibility()
            }
        }
    }

    private fun onChildChanged(parent: View, child: View) {
    }
}
