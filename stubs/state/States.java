// Stand-in for a library initial state (compile-only).
package state;

public class States {
    public static final TrackedState INITIAL = new TrackedState();
}
