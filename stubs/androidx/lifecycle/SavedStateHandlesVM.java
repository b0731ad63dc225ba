// Stand-in for androidx.lifecycle SavedStateHandlesVM (compile-only).
package androidx.lifecycle;

public class SavedStateHandlesVM extends ViewModel {
}
