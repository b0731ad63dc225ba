// Stand-in for Glide's entry point: with(context) or with(fragment) gives a request manager bound to that context.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.requireContext());
    }
}
