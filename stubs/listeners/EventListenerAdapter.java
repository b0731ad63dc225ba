// Stand-in for Firebase In-App Messaging analytics listener (compile-only).
package listeners;

public class EventListenerAdapter {
    public inject.ValueProvider provider;
}
