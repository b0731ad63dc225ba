package app.ui;

import android.view.View;

import com.gk.stylishqr.fragments.HomeF;
import dialogs.OptionsDialog;

/**
 * Index 0 and 1 both dismiss the dialog and show the interstitial; any other index dismisses it
 * and closes every activity in the task's affinity.
 */
public final class DialogClickListener3 implements View.OnClickListener {

    public final int index;

    public final HomeF f;

    public final OptionsDialog dialog;

    public DialogClickListener3(HomeF fragment, OptionsDialog optionsDialog,
                                int index) {
        this.index = index;
        this.f = fragment;
        this.dialog = optionsDialog;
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

    private static void onFirstOption(HomeF f, OptionsDialog dialog){
        dialog.dismiss();
        f.showInterstitial();
    }

    private static void onSecondOption(HomeF f, OptionsDialog dialog){
        dialog.dismiss();
        f.showInterstitial();
    }

    private static void exitApp(HomeF f, OptionsDialog dialog){
        dialog.dismiss();
        f.hostActivity
                .finishAffinity();
    }
}
