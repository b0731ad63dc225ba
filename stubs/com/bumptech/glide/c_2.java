// Stand-in for a log helper merged under Glide's name (datatransport Logging): g = debug, j = error.
package com.bumptech.glide;

import android.util.Log;

public final class c_2 {
    public static void g(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void j(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
