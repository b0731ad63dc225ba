// Stand-in for Glide ModelLoader (compile-only).
package loader;

public interface ModelLoader {
}
