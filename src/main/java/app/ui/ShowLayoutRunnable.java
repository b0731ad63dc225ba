package app.ui;

import android.widget.FrameLayout;

import com.gk.stylishqr.fragments.HomeF;

public final class ShowLayoutRunnable implements Runnable {
    public final int mode;

    public final HomeF fragment;

    public final FrameLayout layout;

    public ShowLayoutRunnable(HomeF homeF, FrameLayout frameLayout, int i) {
        this.mode = i;
        this.fragment = homeF;
        this.layout = frameLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FrameLayout frameLayout = this.layout;
        HomeF homeF = this.fragment;
        // All modes make the identical loadBanner call with true, so the mode has no effect.
        switch (i) {
            case 0:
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
