// Stand-in for androidx.lifecycle LiveData: holds a value and hands each new one to its active observers
// (owner-bound ones while the owner is at least STARTED, forever ones always).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private Object data = NOT_SET;
    private int version = -1;
    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    /** Number of active observers. */
    public int mActiveCount;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Unlike androidx, which throws when called off the main thread or with an observer bound
        // to another owner, this stub never checks the thread and ignores any repeat observer.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        Wrapper wrapper = new Wrapper(observer, owner);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) return;
        Wrapper wrapper = new Wrapper(observer, null);
        observers.put(observer, wrapper);
        wrapper.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper == null) return;
        if (wrapper.owner != null) wrapper.owner.getLifecycle().removeObserver(wrapper);
        wrapper.setActive(false);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    public void setValue(T value) {
        version++;
        data = value;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) {
            wrapper.consider();
        }
    }

    public void postValue(T value) {
        // Every post is delivered here, while androidx delivers only the latest of the posts still
        // pending on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public boolean hasActiveObservers() {
        return mActiveCount > 0;
    }

    protected void onActive() {}

    protected void onInactive() {}

    private final class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        }

        void setActive(boolean now) {
            if (active == now) return;
            active = now;
            mActiveCount += now ? 1 : -1;
            if (now && mActiveCount == 1) onActive();
            if (!now && mActiveCount == 0) onInactive();
            if (active) consider();
        }

        @SuppressWarnings("unchecked")
        void consider() {
            if (!active || lastVersion >= version) return;
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
