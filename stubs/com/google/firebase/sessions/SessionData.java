// Stand-in for Firebase Sessions SessionData (compile-only: its session details).
package com.google.firebase.sessions;

public class SessionData {
    public SessionDetails sessionDetails = new SessionDetails();

    public static class SessionDetails {
        public String sessionId;
    }
}
