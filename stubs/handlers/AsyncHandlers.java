// Stand-in for androidx.core HandlerCompat.Api28Impl.createAsync.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
