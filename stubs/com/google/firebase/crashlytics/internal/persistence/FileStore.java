// Stand-in for Firebase Crashlytics FileStore (compile-only).
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class FileStore {
    public File getSessionFile(String sessionId, String filename) {
        // Always null here, unlike Crashlytics.
        return null;
    }
}
