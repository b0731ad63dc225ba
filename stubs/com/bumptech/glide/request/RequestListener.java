// Stand-in for Glide's RequestListener: told on the main looper whether a request succeeded.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {
    void onResourceReady(Object resource);

    void onLoadFailed(GlideException error);
}
