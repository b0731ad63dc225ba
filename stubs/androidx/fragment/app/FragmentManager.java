// Stand-in for androidx FragmentManager: wraps the platform FragmentManager (one wrapper each) and adds
// fragment results, delivered to a listener while its owner is started.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FragmentManager {
    private static final Map<android.app.FragmentManager, FragmentManager> MANAGERS = new WeakHashMap<>();

    public final android.app.FragmentManager manager;
    private final Map<String, Bundle> results = new HashMap<>();
    private final Map<String, Listener> listeners = new HashMap<>();
    /** Library back-press fields (its back callback and dispatcher); unused by the app. */
    public OnBackPressedCallback mOnBackPressedCallback;
    public OnBackPressedDispatcher mOnBackPressedDispatcher;

    private FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public static synchronized FragmentManager of(android.app.FragmentManager manager) {
        if (manager == null) return null;
        FragmentManager wrapper = MANAGERS.get(manager);
        if (wrapper == null) {
            wrapper = new FragmentManager(manager);
            MANAGERS.put(manager, wrapper);
        }
        return wrapper;
    }

    public android.app.Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }

    public boolean isStateSaved() {
        return manager.isStateSaved();
    }

    public void execPendingActions(boolean allowStateLoss) {
        // allowStateLoss is ignored here; in androidx, false makes the call throw when state is
        // already saved.
        manager.executePendingTransactions();
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        Listener listener = listeners.get(requestKey);
        if (listener != null && listener.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.callback.onFragmentResult(requestKey, result);
        } else {
            results.put(requestKey, result);
        }
    }

    public void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        Listener listener = new Listener(requestKey, owner, callback);
        // The listener it replaces stays observing and can still take a stored result at ON_START;
        // androidx removes the old listener's observer.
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
                callback.onFragmentResult(key, results.remove(key));
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                if (listeners.get(key) == this) listeners.remove(key);
            }
        }
    }
}
