// Stand-in for Firebase components Provider (compile-only).
package inject;

public interface ValueProvider {
    Object get();
}
