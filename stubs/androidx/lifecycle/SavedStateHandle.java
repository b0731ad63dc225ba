// Stand-in for androidx.lifecycle SavedStateHandle (compile-only: a.f is its saved-state provider).
package androidx.lifecycle;

public class SavedStateHandle {
    public Provider a = new Provider();

    public static class Provider {
        public Object f;
    }
}
