// Stand-in for Firebase Sessions SessionsActivityLifecycleCallbacks/manager (compile-only).
package com.google.firebase.sessions;

import app.sessions.SessionUpdate;

public class e_2 {
    public SessionUpdate h;

    public static void a(e_2 manager, String sessionId, SharedSessionRepositoryImpl.NotificationType type) {}
}
