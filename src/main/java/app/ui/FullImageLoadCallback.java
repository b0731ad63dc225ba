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

/**
 * Receives the loaded bitmap for the full image screen and wires up the three option views to it.
 */
public final class FullImageLoadCallback extends CustomTarget {
    public final ViewGroup contentView;
    public final MaterialButton optionThreeButton;
    public final View optionTwoView;
    public final View optionOneView;
    public final FullImageViewF fragment;
    public final ViewGroup progressView;

    public FullImageLoadCallback(FullImageViewF fullImageViewF, ViewGroup viewGroup, ViewGroup viewGroup2, View view, View view2, MaterialButton materialButton) {
        super();
        this.fragment = fullImageViewF;
        this.progressView = viewGroup;
        this.contentView = viewGroup2;
        this.optionOneView = view;
        this.optionTwoView = view2;
        this.optionThreeButton = materialButton;
    }

    /**
     * Nothing is released when the load is cleared. The option listeners keep their bitmap
     * reference.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The progress view is hidden and the content shown before the listeners are attached.
        this.progressView.setVisibility(8);
        this.contentView.setVisibility(0);
        // Each successful load replaces the earlier listeners, so clicks always crop the most
        // recent bitmap.
        this.optionOneView.setOnClickListener(new ImageOptionClickListener(this, bitmap, 0));
        this.optionTwoView.setOnClickListener(new ImageOptionClickListener(this, bitmap, 1));
        this.optionThreeButton.setOnClickListener(new ImageOptionClickListener(this, bitmap, 2));
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Failure dismisses the loading dialog and shows an error, but leaves the progress view as
        // it was.
        FullImageViewF fullImageViewF = this.fragment;
        Dialog dialog = fullImageViewF.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            fullImageViewF.loadingDialog.dismiss();
        }
        fullImageViewF.showError(fullImageViewF.getString(R.string.failed_to_load));
    }
}
