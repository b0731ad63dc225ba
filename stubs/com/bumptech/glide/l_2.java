// Stand-in for Glide's obfuscated RequestManager: b = Glide, c = Context; l = "decode as Bitmap" options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class l_2 extends RequestManager {
    public static final Object l = Bitmap.class;
    public final Glide b = Glide.INSTANCE;
    public final Context c;

    public l_2(Context context) {
        super(context);
        this.c = context;
    }
}
