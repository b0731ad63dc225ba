// Stand-in for Glide's entry point: with(context) gives a request manager bound to that context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    static final Glide INSTANCE = new Glide();

    public static RequestManager with(Context context) {
        return new l_2(context);
    }
}
