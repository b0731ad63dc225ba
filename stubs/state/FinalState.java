// Stand-in for a library ranked state (compile-only).
package state;

public class FinalState extends TrackedState {
}
