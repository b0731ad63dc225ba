// Stand-in for Firebase Deferred.DeferredHandler: called once a deferred provider is available.
package deferred;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
