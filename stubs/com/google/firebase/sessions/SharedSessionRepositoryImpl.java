// Stand-in for Firebase Sessions SharedSessionRepositoryImpl (compile-only: the session data it keeps and
// its subscriber notification).
package com.google.firebase.sessions;

public class SharedSessionRepositoryImpl {
    public SessionData localSessionData;

    /**
     * Does nothing here, whereas the real repository notifies its subscribers.
     */
    public void notifySubscribers(String sessionId, NotificationType type) {}

    public enum NotificationType {
        GENERAL, FALLBACK
    }
}
