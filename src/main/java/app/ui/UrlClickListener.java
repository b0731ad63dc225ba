/*
 * Opens a link chosen from a bottom sheet on the home screen, closing the sheet before the view
 * intent starts.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gk.stylishqr.fragments.HomeF;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens url as a VIEW intent after dismissing the options dialog; index 0 lets launch failures
 * propagate, other values ignore them.
 */
public final class UrlClickListener implements View.OnClickListener {

    public final int index;

    public final HomeF fragment;

    public final BottomSheetDialog dialog;

    public final String url;

    public UrlClickListener(HomeF fragment, BottomSheetDialog bottomSheetDialog,
                              String url, int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = bottomSheetDialog;
        this.url = url;
    }

    @Override
    public void onClick(View v){
        switch (index) {
            case 0:
                openUrl(fragment, dialog, url);
                break;
            default:
                openUrlSafely(fragment, dialog, url);
                break;
        }
    }

    private static void openUrl(HomeF fragment, BottomSheetDialog dialog, String url){
        // The sheet is dismissed first, so it closes even when startActivity throws, for example
        // when no app handles the Uri.
        dialog.dismiss();
        // Uri.parse does not validate the string, so a malformed url can only fail at launch.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        fragment.startActivity(intent);
    }

    private static void openUrlSafely(HomeF fragment, BottomSheetDialog dialog, String url){
        dialog.dismiss();
        try {
            // Any exception, such as having no activity for the Uri, is dropped and the click
            // simply ends.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
        catch (Exception ignored){
        }
    }
}
