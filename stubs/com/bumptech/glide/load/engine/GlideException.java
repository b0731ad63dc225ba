// Stand-in for Glide's GlideException: the failure handed to request listeners.
package com.bumptech.glide.load.engine;

public final class GlideException extends Exception {
    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
