// Stand-in for Glide ModelLoaderFactory (compile-only).
package loader;

public interface LoaderFactory {
    ModelLoader build(LoaderRegistry registry);
}
