/*
 * Reacts to a dialog closing in one of three ways chosen by mode. The target is cast to the type
 * that mode expects, so each mode must be paired with a matching target when the listener is
 * built.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gk.stylishqr.fragments.EventF;
import com.gk.stylishqr.fragments.FullImageViewF;
import com.google.android.material.snackbar.Snackbar;

import kitet.social.tool.R;

import yads.mh0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public final Object target;

    public DismissListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                // A target that is not an EventF makes this cast throw ClassCastException when the
                // dialog closes.
                EventF eventF = (EventF) target;
                // The snackbar appears only when the end is strictly before the start and
                // eventF.isAdded() is true. Equal times pass silently.
                if (eventF.endMillis < eventF.startMillis && eventF.isAdded()) {
                    Snackbar.make((CoordinatorLayout) eventF.binding.root, eventF.getString(R.string.illogical_time)).show();
                    return;
                }
                return;
            case 1:
                ((FullImageViewF) target).showInterstitial();
                return;
            default:
                // Any mode other than 0 or 1, including negative values, lands here, so the target
                // must then be an mh0.
                mh0.a((mh0) target, dialogInterface);
                return;
        }
    }
}
