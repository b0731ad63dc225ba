// Stand-in for ProcessLifecycleOwner's activity listener (its initialization listener and the callbacks its attach
// registers): counts the app's started and resumed activities into the process owner m0_2, so ON_START/ON_STOP
// reach the process observers.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class ActivityInitializationListener extends EmptyActivityLifecycleCallbacks {
    private final m0_2 owner;
    private static Application attached;

    public ActivityInitializationListener(m0_2 owner) {
        this.owner = owner;
    }

    /**
     * ProcessLifecycleOwner.attach: done once per application, before its first observer or activity.
     * A new application in the same JVM (a new test) starts a new process state.
     */
    public static void attach(Application application) {
        m0_2 owner = m0_2.j;
        if (attached == application) return;
        if (attached != null) {
            attached.unregisterActivityLifecycleCallbacks(owner.i);
            owner.b = 0;
            owner.c = 0;
            owner.d = true;
            owner.e = true;
            owner.g.reset();
        }
        attached = application;
        owner.f = new Handler(Looper.getMainLooper());
        owner.g.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(owner.i);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++owner.b == 1 && owner.e) {
            owner.g.handleLifecycleEvent(Lifecycle.Event.ON_START);
            owner.e = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        owner.a();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The pause is delayed (700 ms) so that a configuration change does not end the session.
        if (--owner.c == 0) owner.f.postDelayed(owner.h, 700);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--owner.b == 0 && owner.d) {
            owner.g.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            owner.e = true;
        }
    }
}
