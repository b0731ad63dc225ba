// Stand-in for Firebase Sessions SharedSessionRepositoryImpl (compile-only: its NotificationType).
package com.google.firebase.sessions;

public class SharedSessionRepositoryImpl {
    public enum NotificationType {
        GENERAL, FALLBACK
    }
}
