/*
 * Glide request listener shared by two callers, with kind deciding what target is. Kind 0 treats
 * target as a FullImageViewF: on success its preview spinner is hidden and its preview image
 * revealed. Any other kind treats target as an ImagePagerViewHolder and only hides its loading
 * indicator. On failure only the indicators are hidden, so a failed preview image keeps whatever
 * visibility it had.
 */
package app.ui;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.gk.stylishqr.fragments.FullImageViewF;

public final class ImageLoadCallback implements RequestListener {
    public final int kind;
    public final Object target;

    public ImageLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object resource) {
        switch (this.kind) {
            case 0:
                FullImageViewF fragment = (FullImageViewF) this.target;
                // Views are touched only while the fragment is added, since the load can finish
                // after the fragment has left.
                if (fragment.isAdded()) {
                    fragment.binding.previewIndicator.setVisibility(View.GONE);
                    fragment.binding.previewImage.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ImagePagerViewHolder holder = (ImagePagerViewHolder) this.target;
                holder.loadingIndicator.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onLoadFailed(GlideException error) {
        switch (this.kind) {
            case 0:
                FullImageViewF fragment = (FullImageViewF) this.target;
                if (fragment.isAdded()) {
                    fragment.binding.previewIndicator.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                ((ImagePagerViewHolder) this.target).loadingIndicator.setVisibility(View.GONE);
                return;
        }
    }
}
