// Stand-in for androidx.lifecycle SavedStateHandle (compile-only: impl.savedStateProvider is its saved-state provider).
package androidx.lifecycle;

public class SavedStateHandle {
    public SavedStateHandleImpl impl = new SavedStateHandleImpl();

    public static class SavedStateHandleImpl {
        /**
         * This is always null here, while androidx supplies a provider that saves the handle's
         * values.
         */
        public Object savedStateProvider;
    }
}
