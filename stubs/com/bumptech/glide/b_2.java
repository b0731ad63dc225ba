// Stand-in for Glide's obfuscated Glide.with(...) entry points.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class b_2 {
    public static l_2 c(Context context) {
        return new l_2(context);
    }

    public static l_2 d(Fragment fragment) {
        return new l_2(fragment.requireContext());
    }
}
