// Stand-in for Firebase Crashlytics UserMetadata (compile-only).
package session;

public class SessionMetadata {
    public Object store;
    public Object sessionId;
}
