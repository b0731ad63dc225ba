// Stand-in for datatransport's Logging: d = debug, e = error, tags prefixed "TRuntime.".
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    /**
     * Always logs; the library first checks Log.isLoggable for the tag.
     */
    public static void d(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }
}
