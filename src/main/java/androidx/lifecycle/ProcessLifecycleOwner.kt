/*
 * Lifecycle owner for the whole process, held as the companion's single instance that get()
 * returns. It counts started and resumed activities. The first resume after a dispatched pause
 * sends ON_RESUME, while a resume that arrives before the delayed pause task runs only cancels
 * that task. That task, DeferredTask kind 0, sends ON_PAUSE and ON_STOP only when the counters are
 * still zero.
 */
package androidx.lifecycle

import android.os.Handler

class ProcessLifecycleOwner : LifecycleOwner {
    @JvmField var startedCounter = 0
    @JvmField var resumedCounter = 0
    @JvmField var handler: Handler? = null
    /**
     * Both start true, so the very first resumed activity dispatches ON_RESUME directly.
     */
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
    @JvmField val registry = LifecycleRegistry(this)
    /**
     * This is task 0 of DeferredTask, which dispatches ON_PAUSE and ON_STOP for this owner.
     */
    @JvmField val delayedPauseRunnable = DeferredTask(0, this)
    @JvmField val initializationListener = ActivityInitializationListener(this)

    /** Counts a resumed activity; dispatches ON_RESUME or cancels the pending pause task. */
    fun activityResumed() {
        // Only the step from zero to one resumed activities matters.
        if (++resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                pauseSent = false
                return
            }
            // handler must be set by this point, or the !! throws. Removing delayedPauseRunnable
            // cancels the pause that was posted.
            handler!!.removeCallbacks(delayedPauseRunnable)
        }
    }

    override val lifecycle: Lifecycle
        get() = registry

    companion object {
        @JvmField
        val newInstance = ProcessLifecycleOwner()

        @JvmStatic
        fun get(): LifecycleOwner = newInstance
    }
}
