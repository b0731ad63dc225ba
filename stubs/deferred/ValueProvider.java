// Stand-in for Firebase's Provider interface.
package deferred;

public interface ValueProvider {
    Object get();
}
