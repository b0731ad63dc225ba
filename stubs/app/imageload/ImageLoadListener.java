// Stand-in for Glide's RequestListener: told on the main looper whether a request succeeded.
package app.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener {
    void onSuccess(Object resource);

    void onFailure(GlideException error);
}
