// Stand-in for Glide's CustomTarget: receives the loaded resource (Bitmap for asBitmap requests) on the main looper.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
