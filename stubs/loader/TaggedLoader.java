// Stand-in for Glide model loader chosen by kind (compile-only).
package loader;

public class TaggedLoader implements ModelLoader {
    public TaggedLoader(int kind, ModelCache cache) {}
}
