// Stand-in for androidx.lifecycle DefaultLifecycleObserver: one empty default method per event.
package androidx.lifecycle;

public interface g_2 {
    default void onCreate(u_2 owner) {}

    default void onStart(u_2 owner) {}

    default void onResume(u_2 owner) {}

    default void onPause(u_2 owner) {}

    default void onStop(u_2 owner) {}

    default void onDestroy(u_2 owner) {}
}
