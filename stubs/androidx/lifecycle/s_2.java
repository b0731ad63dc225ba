// Stand-in for androidx.lifecycle LifecycleEventObserver (onStateChanged is i).
package androidx.lifecycle;

public interface s_2 {
    void i(u_2 source, Lifecycle.Event event);
}
