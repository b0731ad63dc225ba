// Stand-in for Lottie NetworkCache context holder (compile-only).
package contexts;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
