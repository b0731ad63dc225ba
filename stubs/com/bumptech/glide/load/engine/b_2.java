// Stand-in for an obfuscated Glide engine type that library-internal code only casts to.
package com.bumptech.glide.load.engine;

public class b_2 {
}
