// Stand-in for androidx.core HandlerCompat (its Api28Impl.createAsync).
package androidx.core.os;

import android.os.Handler;
import android.os.Looper;

public class HandlerCompat {
    public static class Api28Impl {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
