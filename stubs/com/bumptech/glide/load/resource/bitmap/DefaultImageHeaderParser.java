// Stand-in for Glide's DefaultImageHeaderParser: only its stream reader's end-of-file exception is used.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public final class DefaultImageHeaderParser {
    public interface Reader {
        final class EndOfFileException extends IOException {
            public EndOfFileException() {
                super("Unexpectedly reached end of a file");
            }
        }
    }
}
