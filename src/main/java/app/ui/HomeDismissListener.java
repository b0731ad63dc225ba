/*
 * Shows the home fragment's interstitial when a dialog using this listener is dismissed. The mode
 * is stored and switched on, but mode 0 and every other mode both call showInterstitial, so any
 * value gives the same result.
 */
package app.ui;

import android.content.DialogInterface;

import com.gk.stylishqr.fragments.HomeF;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public final HomeF fragment;

    public HomeDismissListener(HomeF fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        HomeF homeF = this.fragment;
        switch (mode) {
            case 0:
                homeF.showInterstitial();
                return;
            default:
                homeF.showInterstitial();
                return;
        }
    }
}
