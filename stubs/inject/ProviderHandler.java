// Stand-in for Firebase components Deferred.DeferredHandler (compile-only).
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
