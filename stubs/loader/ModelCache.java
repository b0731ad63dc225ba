// Stand-in for Glide ModelCache (compile-only).
package loader;

public class ModelCache {
    public ModelCache(int size) {}
}
