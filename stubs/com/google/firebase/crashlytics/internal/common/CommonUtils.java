// Stand-in for Firebase Crashlytics CommonUtils: closeOrLog closes a stream that may be null, logging
// instead of throwing.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
