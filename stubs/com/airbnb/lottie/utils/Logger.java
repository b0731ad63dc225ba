// Stand-in for Lottie Logger.
package com.airbnb.lottie.utils;

import android.util.Log;

public class Logger {
    public static void error(String message, Throwable error) {
        Log.e("LOTTIE", message, error);
    }
}
