// Stand-in for androidx.lifecycle ReportFragment (compile-only: injectIfNeededIn).
package androidx.lifecycle;

import android.app.Activity;

public class ReportFragment {
    /**
     * Does nothing, while androidx hooks the activity's lifecycle events up to their dispatch.
     */
    public static void injectIfNeededIn(Activity activity) {}
}
