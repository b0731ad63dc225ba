// Stand-in for Firebase In-App Messaging analytics listener (compile-only).
package listeners;

public class EventListenerAdapter {
    public com.google.firebase.inject.Provider provider;
}
