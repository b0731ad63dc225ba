/*
 * Glide target for the full-size bitmap behind the wallpaper options. When the bitmap arrives, it
 * swaps the loading view for the options view and attaches an ImageOptionClickListener to each of
 * the three choices, all sharing that one bitmap. When loading fails, it closes the fragment's
 * options dialog if it is showing and reports the error through the fragment. Every view comes
 * from the caller and is held in a final field, so one instance serves one load.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.CustomTarget;
import com.gk.stylishqr.fragments.FullImageViewF;
import com.google.android.material.button.MaterialButton;

import kitet.social.tool.R;

public final class FullImageLoadCallback extends CustomTarget {
    public final ViewGroup optionsView;
    public final MaterialButton bothScreensButton;
    public final View lockScreenView;
    public final View homeScreenView;
    public final FullImageViewF fragment;
    public final ViewGroup loadingView;

    public FullImageLoadCallback(FullImageViewF fragment, ViewGroup loadingView, ViewGroup optionsView, View homeScreenView, View lockScreenView, MaterialButton bothScreensButton) {
        super();
        this.fragment = fragment;
        this.loadingView = loadingView;
        this.optionsView = optionsView;
        this.homeScreenView = homeScreenView;
        this.lockScreenView = lockScreenView;
        this.bothScreensButton = bothScreensButton;
    }

    /**
     * Clearing is ignored, because the listeners built in onResourceReady keep their own reference
     * to the bitmap.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        // The cast assumes the request was built to decode a Bitmap; any other resource type
        // throws ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        this.loadingView.setVisibility(View.GONE);
        this.optionsView.setVisibility(View.VISIBLE);
        // Codes 0, 1 and 2 go to the home, lock and both-screens views, and
        // ImageOptionClickListener turns them into startCrop arguments 1, 2 and 3.
        this.homeScreenView.setOnClickListener(new ImageOptionClickListener(this, bitmap, 0));
        this.lockScreenView.setOnClickListener(new ImageOptionClickListener(this, bitmap, 1));
        this.bothScreensButton.setOnClickListener(new ImageOptionClickListener(this, bitmap, 2));
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Failure dismisses the options dialog and shows an error, but leaves the progress view as
        // it was.
        FullImageViewF fullImageViewF = this.fragment;
        Dialog dialog = fullImageViewF.optionsDialog;
        if (dialog != null && dialog.isShowing()) {
            fullImageViewF.optionsDialog.dismiss();
        }
        fullImageViewF.showError(fullImageViewF.getString(R.string.failed_to_load));
    }
}
