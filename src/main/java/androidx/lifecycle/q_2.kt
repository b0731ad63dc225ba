package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class q_2 : j() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Every created activity goes to n0_2.b, and the saved bundle is not used.
        n0_2.b(activity)
    }
}
