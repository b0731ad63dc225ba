/*
 * Posted task that loads a HomeF banner into a given frame, using the fragment's activity.
 */
package app.ui;

import android.widget.FrameLayout;

import com.gk.stylishqr.fragments.HomeF;

public final class HomeBannerRunnable implements Runnable {
    public final int mode;

    public final HomeF fragment;

    public final FrameLayout layout;

    public HomeBannerRunnable(HomeF fragment, FrameLayout layout, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FrameLayout frameLayout = this.layout;
        HomeF homeF = this.fragment;
        // All modes make the identical loadBanner call with true, so the mode has no effect.
        switch (mode) {
            case 0:
                // requireActivity() throws IllegalStateException if the fragment is not attached,
                // so the task must run while HomeF is still attached to its activity.
                homeF.loadBanner(homeF.requireActivity(), frameLayout, true);
                return;
            case 1:
                homeF.loadBanner(homeF.requireActivity(), frameLayout, true);
                return;
            default:
                homeF.loadBanner(homeF.requireActivity(), frameLayout, true);
                return;
        }
    }
}
