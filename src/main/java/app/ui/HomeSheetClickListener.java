/*
 * Click handler for the buttons of a HomeF bottom sheet. The index fixed at construction picks the
 * helper that runs, and every helper dismisses the sheet first.
 */
package app.ui;

import android.view.View;

import com.gk.stylishqr.fragments.HomeF;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Index 0 and 1 both dismiss the dialog and show the interstitial; any other index dismisses it
 * and closes every activity in the task's affinity.
 */
public final class HomeSheetClickListener implements View.OnClickListener {

    public final int index;

    public final HomeF fragment;

    public final BottomSheetDialog dialog;

    public HomeSheetClickListener(HomeF fragment, BottomSheetDialog bottomSheetDialog,
                                  int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                closeNotification(fragment, dialog);
                break;
            case 1:
                cancelExit(fragment, dialog);
                break;
            default:
                exitApp(fragment, dialog);
                break;
        }
    }

    /**
     * The sheet is dismissed before showInterstitial runs, so it is already gone when the
     * interstitial is requested.
     */
    private static void closeNotification(HomeF fragment, BottomSheetDialog dialog){
        dialog.dismiss();
        fragment.showInterstitial();
    }

    /**
     * Does exactly what closeNotification does; only the name tells the two buttons apart.
     */
    private static void cancelExit(HomeF fragment, BottomSheetDialog dialog){
        dialog.dismiss();
        fragment.showInterstitial();
    }

    /**
     * finishAffinity finishes this activity and the ones below it in the task that share its
     * affinity, so the app's screens close, not just the home fragment.
     */
    private static void exitApp(HomeF fragment, BottomSheetDialog dialog){
        dialog.dismiss();
        fragment.hostActivity
                .finishAffinity();
    }
}
