// Stand-in for androidx OnBackPressedDispatcher: the newest enabled callback whose owner is started handles a
// back press, else the activity's own back behaviour runs; a callback leaves when its owner is destroyed.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Map<OnBackPressedCallback, LifecycleOwner> owners = new IdentityHashMap<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        callbacks.add(callback);
        owners.put(callback, owner);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callbacks.remove(callback);
                owners.remove(callback);
            }
        });
    }

    public void onBackPressed() {
        // Order stays as added; androidx moves a callback to newest each time its owner restarts.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            LifecycleOwner owner = owners.get(callback);
            if (callback.isEnabled() && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                callback.handleOnBackPressed();
                return;
            }
        }
        // A null fallback throws here; androidx then just skips it.
        fallback.run();
    }
}
