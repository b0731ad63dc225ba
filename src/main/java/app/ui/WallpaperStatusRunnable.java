package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.AlertParams;

import com.gk.stylishqr.fragments.Wallpapers2Fragment;

import app.handlers.DismissClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kitet.social.tool.R;
import loading.LoadingBinding;

/**
 * Works on views and dialogs, so WallpaperLoader posts it with runOnUiThread; index 0 shows the
 * message inline, any other index in an alert.
 */
public final class WallpaperStatusRunnable implements Runnable {

    public final int index;

    public final Wallpapers2Fragment f;

    public final String message;

    public WallpaperStatusRunnable(Wallpapers2Fragment fragment, String string,
                                   int index) {
        this.index = index;
        this.f = fragment;
        this.message = string;
    }

    @Override
    public void run(){
        switch (index) {
            case 0:
                showErrorMessage(f, message);
                break;
            default:
                showErrorDialog(f, message);
                break;
        }
    }

    /**
     * A null message leaves the TextView empty, since TextView shows null as empty text.
     */
    private static void showErrorMessage(Wallpapers2Fragment f, String message){
        ((LinearLayout) ((LoadingBinding) f.binding.progress).container).setVisibility(LinearLayout.VISIBLE);
        ((TextView) ((LoadingBinding) f.binding.progress).messageText).setText(message);
    }

    private static void showErrorDialog(Wallpapers2Fragment f, String message){
        MaterialAlertDialogBuilder errorDialog = new MaterialAlertDialogBuilder(f.requireActivity());
        String title = f.getString(R.string.oops);
        AlertParams params = errorDialog.params;
        params.title = title;
        // Falls back to fixed text when the message is null, as getMessage() can return.
        params.message = message != null ? message : "Unknown error occurred";
        errorDialog.setPositiveButton(f.getString(android.R.string.ok), new DismissClickListener(9));
        errorDialog.show();
    }
}
