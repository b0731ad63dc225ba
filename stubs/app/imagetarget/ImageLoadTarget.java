// Stand-in for Glide's CustomTarget under its second name and spelling: onSuccess / onFailure.
package app.imagetarget;

import android.graphics.drawable.Drawable;

public abstract class ImageLoadTarget extends imagetarget.ImageLoadTarget {
    public abstract void onSuccess(Object resource);

    public abstract void onFailure(Drawable errorDrawable);

    @Override
    public final void onResourceReady(Object resource) {
        onSuccess(resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        onFailure(errorDrawable);
    }
}
