// Stand-in for Firebase Crashlytics MetaDataStore (compile-only).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Map;

public class MetaDataStore {
    public void writeKeyData(String sessionId, Map<String, String> keyData, boolean isInternal) {}
}
