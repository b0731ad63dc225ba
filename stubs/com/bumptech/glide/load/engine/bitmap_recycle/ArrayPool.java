// Stand-in for Glide ArrayPool (compile-only).
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
    Object get(int size, Class<?> type);

    void put(Object array);
}
