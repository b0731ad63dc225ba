/*
 * Shows a wallpaper loading error on the wallpapers screen, either as text in the progress area or
 * as an alert dialog, depending on the action given at construction.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertController.AlertParams;

import com.gk.stylishqr.fragments.Wallpapers2Fragment;

import app.handlers.DismissClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kitet.social.tool.R;

/**
 * Works on views and dialogs, so WallpaperLoader posts it with runOnUiThread; action 0 shows the
 * message inline, any other action in an alert.
 */
public final class WallpaperStatusRunnable implements Runnable {

    public final int action;

    public final Wallpapers2Fragment fragment;

    public final String message;

    public WallpaperStatusRunnable(Wallpapers2Fragment fragment, String message,
                                   int action) {
        this.action = action;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run(){
        switch (action) {
            case 0:
                showErrorMessage(fragment, message);
                break;
            default:
                showErrorDialog(fragment, message);
                break;
        }
    }

    private static void showErrorMessage(Wallpapers2Fragment fragment, String message){
        // The progress container is made visible first so the message inside it can be seen; a
        // null message shows as empty text.
        fragment.binding.progress.container.setVisibility(View.VISIBLE);
        fragment.binding.progress.messageText.setText(message);
    }

    private static void showErrorDialog(Wallpapers2Fragment fragment, String message){
        MaterialAlertDialogBuilder errorDialog = new MaterialAlertDialogBuilder(fragment.requireActivity());
        String title = fragment.getString(R.string.oops);
        AlertParams params = errorDialog.params;
        params.title = title;
        // A null message is replaced by fixed English text rather than a string resource.
        params.message = message != null ? message : "Unknown error occurred";
        // OK closes the dialog through DismissClickListener in mode 9.
        errorDialog.setPositiveButton(fragment.getString(android.R.string.ok), new DismissClickListener(9));
        errorDialog.show();
    }
}
