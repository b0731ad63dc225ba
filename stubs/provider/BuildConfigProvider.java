// Stand-in for Glide EngineJob pool factory (compile-only).
package provider;

public interface BuildConfigProvider {
    Object buildConfig();
}
