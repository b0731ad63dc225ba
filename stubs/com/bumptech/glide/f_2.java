// Stand-in for a log helper merged under Glide's name (in-app messaging Logging): m = debug, n = info.
package com.bumptech.glide;

import android.util.Log;

public final class f_2 {
    public static void m(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void n(String message) {
        Log.i("FIAM.Headless", message);
    }
}
