// Stand-in for androidx.lifecycle ReportFragment (compile-only: injectIfNeededIn).
package androidx.lifecycle;

import android.app.Activity;

public class n0_2 {
    public static void b(Activity activity) {}
}
