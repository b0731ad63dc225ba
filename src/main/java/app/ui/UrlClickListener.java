package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gk.stylishqr.fragments.HomeF;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens text as a VIEW intent after dismissing the options dialog; index 0 lets launch failures
 * propagate, other values ignore them.
 */
public final class UrlClickListener implements View.OnClickListener {

    public final int index;

    public final HomeF f;

    public final BottomSheetDialog dialog;

    public final String text;

    public UrlClickListener(HomeF fragment, BottomSheetDialog bottomSheetDialog,
                              String string, int index) {
        this.index = index;
        this.f = fragment;
        this.dialog = bottomSheetDialog;
        this.text = string;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                openUrl(f, dialog, text);
                break;
            default:
                openUrlSafely(f, dialog, text);
                break;
        }
    }

    private static void openUrl(HomeF f, BottomSheetDialog dialog, String text){
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(text));
        f.startActivity(intent);
    }

    private static void openUrlSafely(HomeF f, BottomSheetDialog dialog, String text){
        dialog.dismiss();
        // Any exception from parsing or launching is swallowed, so a bad link closes the dialog
        // and opens nothing.
        try {
            f.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(text)));
        }
        catch (Exception ignored){
        }
    }
}
