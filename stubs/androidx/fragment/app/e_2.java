// Stand-in for androidx FragmentManager: wraps the platform FragmentManager (one wrapper each) and adds
// fragment results, delivered to a listener while its owner is started (setFragmentResult takes key, result; Y takes result, key).
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.backpress.BackPressedCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class e_2 {
    private static final Map<android.app.FragmentManager, e_2> MANAGERS = new WeakHashMap<>();

    public final android.app.FragmentManager manager;
    private final Map<String, Bundle> results = new HashMap<>();
    private final Map<String, Listener> listeners = new HashMap<>();
    /** Library back-press fields (its back callback and dispatcher); unused by the app. */
    public BackPressedCallback h;
    public OnBackPressedDispatcher g;

    private e_2(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public static synchronized e_2 of(android.app.FragmentManager manager) {
        if (manager == null) return null;
        e_2 wrapper = MANAGERS.get(manager);
        if (wrapper == null) {
            wrapper = new e_2(manager);
            MANAGERS.put(manager, wrapper);
        }
        return wrapper;
    }

    /** findFragmentById. */
    public android.app.Fragment B(int id) {
        return manager.findFragmentById(id);
    }

    /** isStateSaved. */
    public boolean M() {
        return manager.isStateSaved();
    }

    /** execPendingActions(allowStateLoss). */
    public void x(boolean allowStateLoss) {
        manager.executePendingTransactions();
    }

    /** popBackStackImmediate. */
    public boolean P() {
        return manager.popBackStackImmediate();
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        Listener listener = listeners.get(requestKey);
        if (listener != null && listener.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.callback.restoreSaveHappened(result, requestKey);
        } else {
            results.put(requestKey, result);
        }
    }

    public void Y(Bundle result, String requestKey) {
        setFragmentResult(requestKey, result);
    }

    public void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        Listener listener = new Listener(requestKey, owner, callback);
        listeners.put(requestKey, listener);
        lifecycle.addObserver(listener);
    }

    private final class Listener implements LifecycleEventObserver {
        final String key;
        final LifecycleOwner owner;
        final FragmentResultListener callback;

        Listener(String key, LifecycleOwner owner, FragmentResultListener callback) {
            this.key = key;
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START && results.containsKey(key)) {
                callback.restoreSaveHappened(results.remove(key), key);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                if (listeners.get(key) == this) listeners.remove(key);
            }
        }
    }
}
