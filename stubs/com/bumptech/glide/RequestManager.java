// Stand-in for Glide's RequestManager: starts a request for a model (URL, path, content Uri, File).
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }

    /** The request decodes to a Bitmap instead of a Drawable. */
    public RequestBuilder asBitmap() {
        RequestBuilder builder = new RequestBuilder(context);
        builder.asBitmap = true;
        return builder;
    }
}
