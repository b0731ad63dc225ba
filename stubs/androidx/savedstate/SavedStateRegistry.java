// Stand-in for androidx.savedstate SavedStateRegistry (compile-only).
package androidx.savedstate;

public class SavedStateRegistry {
    /**
     * Keeps nothing, while androidx stores the provider and throws on a duplicate key.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider provider) {}

    public interface SavedStateProvider {
    }
}
