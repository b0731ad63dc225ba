package util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream that may be null, logging instead of throwing.
 */
public final class IoUtils {
    private IoUtils() {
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
