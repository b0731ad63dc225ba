// Stand-in for Firebase Sessions session update (compile-only).
package app.sessions;

public class SessionUpdate {
    public Session session = new Session();

    public static class Session {
        public String id;
    }
}
