// Stand-in for Lottie Logger (compile-only).
package logging;

import android.util.Log;

public class Logs {
    public static void error(String message, Throwable error) {
        Log.e("LOTTIE", message, error);
    }
}
