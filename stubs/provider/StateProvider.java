// Stand-in for androidx.savedstate SavedStateRegistry.SavedStateProvider (compile-only).
package provider;

public interface StateProvider {
}
