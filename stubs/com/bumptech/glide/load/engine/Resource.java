// Stand-in for Glide's Resource (compile-only: recycle).
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    void recycle();
}
