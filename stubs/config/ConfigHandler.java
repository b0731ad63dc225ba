// Stand-in for a library marker interface (compile-only).
package config;

public interface ConfigHandler {
}
