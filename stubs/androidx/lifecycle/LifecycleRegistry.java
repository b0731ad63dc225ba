// Stand-in for androidx.lifecycle LifecycleRegistry: moves its owner's state and brings every observer
// (DefaultLifecycleObserver or LifecycleEventObserver) to it event by event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final Map<Object, State> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        // No main-thread check here; androidx's registry made with this constructor throws when
        // called off the main thread.
        if (state == next) return;
        state = next;
        // Observers are moved oldest first in both directions; androidx moves them newest first on
        // the way down.
        for (Object observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    /** Back to a new registry: used when a new application takes over the process owner. */
    public void reset() {
        state = State.INITIALIZED;
        observers.clear();
    }

    @Override
    public void addObserver(Object observer) {
        // The process owner belongs to the running application (ProcessLifecycleInitializer attaches it first).
        if (owner instanceof ProcessLifecycleOwner) ActivityInitializationListener.attach(android.app.ActivityThread.currentApplication());
        if (observers.containsKey(observer)) return;
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(Object observer) {
        observers.remove(observer);
    }

    private void sync(Object observer) {
        State current;
        while ((current = observers.get(observer)) != null && current != state) {
            Event event = current.compareTo(state) < 0 ? Event.upFrom(current) : Event.downFrom(current);
            if (event == null) return;
            observers.put(observer, event.getTargetState());
            dispatch(observer, event);
        }
    }

    private void dispatch(Object observer, Event event) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE: o.onCreate(owner); break;
                case ON_START: o.onStart(owner); break;
                case ON_RESUME: o.onResume(owner); break;
                case ON_PAUSE: o.onPause(owner); break;
                case ON_STOP: o.onStop(owner); break;
                case ON_DESTROY: o.onDestroy(owner); break;
                default: break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
