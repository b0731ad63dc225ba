// Stand-in for Glide's CustomTarget: receives the loaded resource (Bitmap for asBitmap requests) on the main looper.
package imagetarget;

import android.graphics.drawable.Drawable;

public abstract class ImageLoadTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
