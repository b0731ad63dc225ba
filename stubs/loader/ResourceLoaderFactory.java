// Stand-in for Glide ModelLoaderFactory for resources (compile-only).
package loader;

public interface ResourceLoaderFactory {
    ResourceLoader createResourceLoader(LoaderRegistry registry);
}
