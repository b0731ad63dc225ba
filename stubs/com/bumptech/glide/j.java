// Stand-in for Glide's obfuscated RequestBuilder: a(options) apply, B(url) load, z(target, self) into(target).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class j extends RequestBuilder {
    public j(Glide glide, l_2 manager, Class<?> resourceClass, Context context) {
        super(context);
        if (resourceClass == Bitmap.class) asBitmap();
    }

    public j a(Object options) {
        if (options == l_2.l) asBitmap();
        return this;
    }

    public j B(String model) {
        load(model);
        return this;
    }

    public void z(Object target, j request) {
        into(target);
    }
}
