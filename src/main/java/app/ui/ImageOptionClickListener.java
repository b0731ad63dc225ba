/*
 * Click handler for one wallpaper choice. It holds the decoded bitmap and an option code from
 * FullImageLoadCallback, and on click it hands the bitmap to FullImageViewF.startCrop. Option 0
 * passes 1, option 1 passes 2, and every other value passes 3, so any code above 1 behaves like
 * the both-screens choice.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.gk.stylishqr.fragments.FullImageViewF;

public final class ImageOptionClickListener implements View.OnClickListener {
    public final Bitmap bitmap;
    public final int option;
    public final FullImageLoadCallback callback;

    public ImageOptionClickListener(FullImageLoadCallback callback, Bitmap bitmap, int option) {
        this.option = option;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                // The fragment is reached through the callback rather than stored here, so all
                // three listeners from one load share the same fragment.
                FullImageViewF fullImageViewF = this.callback.fragment;
                Dialog dialog = fullImageViewF.optionsDialog;
                // The options dialog is dismissed, if it is showing, before the crop starts.
                if (dialog != null && dialog.isShowing()) {
                    fullImageViewF.optionsDialog.dismiss();
                }
                FullImageViewF.startCrop(fullImageViewF, this.bitmap, 1);
                return;
            case 1:
                FullImageViewF fullImageViewF2 = this.callback.fragment;
                Dialog dialog2 = fullImageViewF2.optionsDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    fullImageViewF2.optionsDialog.dismiss();
                }
                FullImageViewF.startCrop(fullImageViewF2, this.bitmap, 2);
                return;
            default:
                FullImageViewF fullImageViewF3 = this.callback.fragment;
                Dialog dialog3 = fullImageViewF3.optionsDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    fullImageViewF3.optionsDialog.dismiss();
                }
                // This branch runs for option 2 and for any other code; for example, 5 also starts
                // the crop with 3.
                FullImageViewF.startCrop(fullImageViewF3, this.bitmap, 3);
                return;
        }
    }
}
