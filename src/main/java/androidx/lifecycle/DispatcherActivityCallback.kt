/*
 * Activity lifecycle callback whose only work is on creation; all other callbacks are inherited
 * unchanged from EmptyActivityLifecycleCallbacks.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class DispatcherActivityCallback : EmptyActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Every created activity goes to ReportFragment.injectIfNeededIn, and the saved bundle is not used.
        ReportFragment.injectIfNeededIn(activity)
    }
}
