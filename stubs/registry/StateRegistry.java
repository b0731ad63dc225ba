// Stand-in for androidx.savedstate SavedStateRegistry (compile-only).
package registry;

public class StateRegistry {
    public void registerProvider(String key, provider.StateProvider provider) {}
}
