// Stand-in for Glide Options (compile-only).
package com.bumptech.glide.load;

public final class Options {
}
