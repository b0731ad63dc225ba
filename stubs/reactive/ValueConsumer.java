// Stand-in for the reactive Consumer interface used by Firebase In-App Messaging internals.
package reactive;

public interface ValueConsumer {
    void accept(Object value);
}
