package androidx.lifecycle

import android.os.Handler

class m0_2 : LifecycleOwner {
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var f: Handler? = null
    @JvmField var d = true
    @JvmField var e = true
    @JvmField val g = LifecycleRegistry(this)
    /**
     * This is task 0 of j0_2, which dispatches ON_PAUSE and ON_STOP for this owner.
     */
    @JvmField val h = j0_2(0, this)
    @JvmField val i = ActivityInitializationListener(this)

    /** Counts a resumed activity; dispatches ON_RESUME or cancels the pending pause task. */
    fun a() {
        // Only the step from zero to one resumed activities matters.
        if (++c == 1) {
            if (d) {
                g.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                d = false
                return
            }
            val handler = f
            // f must be set by this point, or the !! throws. Removing h cancels the pause that was
            // posted.
            handler!!.removeCallbacks(h)
        }
    }

    override val lifecycle: Lifecycle
        get() = g

    companion object {
        @JvmField
        val j = m0_2()
    }
}
