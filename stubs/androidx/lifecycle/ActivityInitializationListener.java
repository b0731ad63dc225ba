// Stand-in for ProcessLifecycleOwner's activity listener (its initialization listener and the callbacks its attach
// registers): counts the app's started and resumed activities into the process owner, so ON_START/ON_STOP
// reach the process observers.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class ActivityInitializationListener extends EmptyActivityLifecycleCallbacks {
    private final ProcessLifecycleOwner owner;
    private static Application attached;

    public ActivityInitializationListener(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * ProcessLifecycleOwner.attach: done once per application, before its first observer or activity.
     * A new application in the same JVM (a new test) starts a new process state.
     */
    public static void attach(Application application) {
        ProcessLifecycleOwner owner = ProcessLifecycleOwner.newInstance;
        if (attached == application) return;
        if (attached != null) {
            attached.unregisterActivityLifecycleCallbacks(owner.initializationListener);
            owner.startedCounter = 0;
            owner.resumedCounter = 0;
            owner.pauseSent = true;
            owner.stopSent = true;
            owner.registry.reset();
        }
        attached = application;
        owner.handler = new Handler(Looper.getMainLooper());
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(owner.initializationListener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++owner.startedCounter == 1 && owner.stopSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            owner.stopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        owner.activityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The pause is delayed (700 ms) so that a configuration change does not end the session.
        if (--owner.resumedCounter == 0) owner.handler.postDelayed(owner.delayedPauseRunnable, 700);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--owner.startedCounter == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.stopSent = true;
        }
    }
}
