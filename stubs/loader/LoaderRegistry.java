// Stand-in for Glide MultiModelLoaderFactory (compile-only).
package loader;

public class LoaderRegistry {
    public ModelLoader loaderFor(Class<?> modelClass, Class<?> dataClass) {
        // Null for every pair; Glide's factory builds a loader, or throws when none is registered.
        return null;
    }
}
