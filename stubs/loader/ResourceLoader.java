// Stand-in for Glide ModelLoader over resource URIs (compile-only).
package loader;

public interface ResourceLoader {
}
