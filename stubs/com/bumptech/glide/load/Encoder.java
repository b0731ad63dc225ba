// Stand-in for Glide Encoder (compile-only).
package com.bumptech.glide.load;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
