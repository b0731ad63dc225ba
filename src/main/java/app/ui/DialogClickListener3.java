package app.ui;

import android.view.View;

import com.gk.stylishqr.fragments.HomeF;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Index 0 and 1 both dismiss the dialog and show the interstitial; any other index dismisses it
 * and closes every activity in the task's affinity.
 */
public final class DialogClickListener3 implements View.OnClickListener {

    public final int index;

    public final HomeF f;

    public final BottomSheetDialog dialog;

    public DialogClickListener3(HomeF fragment, BottomSheetDialog bottomSheetDialog,
                                int index) {
        this.index = index;
        this.f = fragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                onFirstOption(f, dialog);
                break;
            case 1:
                onSecondOption(f, dialog);
                break;
            default:
                exitApp(f, dialog);
                break;
        }
    }

    private static void onFirstOption(HomeF f, BottomSheetDialog dialog){
        dialog.dismiss();
        f.showInterstitial();
    }

    private static void onSecondOption(HomeF f, BottomSheetDialog dialog){
        dialog.dismiss();
        f.showInterstitial();
    }

    private static void exitApp(HomeF f, BottomSheetDialog dialog){
        dialog.dismiss();
        f.hostActivity
                .finishAffinity();
    }
}
