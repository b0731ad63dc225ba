package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.gk.stylishqr.fragments.FullImageViewF;

/**
 * Kind 0 targets a FullImageViewF and any other kind targets an ImagePagerViewHolder. The target
 * is cast on every callback.
 */
public final class ImageLoadCallback implements RequestListener {
    public final int kind;
    public final Object target;

    public ImageLoadCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                FullImageViewF fullImageViewF = (FullImageViewF) this.target;
                // The fragment's binding views are touched only while it is attached.
                if (fullImageViewF.isAdded()) {
                    fullImageViewF.binding.previewIndicator.setVisibility(8);
                    fullImageViewF.binding.previewImage.setVisibility(0);
                }
                break;
            default:
                Drawable drawable2 = (Drawable) obj;
                ImagePagerViewHolder imagePagerViewHolder = (ImagePagerViewHolder) this.target;
                // The view holder only hides its indicator; no visibility is checked here.
                imagePagerViewHolder.loadingIndicator.setVisibility(8);
                break;
        }
    }

    @Override
    public final void onLoadFailed(GlideException exc) {
        switch (this.kind) {
            case 0:
                FullImageViewF fullImageViewF = (FullImageViewF) this.target;
                if (fullImageViewF.isAdded()) {
                    // On failure only the loading view is hidden, and the content view stays
                    // hidden.
                    fullImageViewF.binding.previewIndicator.setVisibility(8);
                    return;
                }
                return;
            default:
                ((ImagePagerViewHolder) this.target).loadingIndicator.setVisibility(8);
                return;
        }
    }
}
