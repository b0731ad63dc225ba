// Stand-in for Firebase Crashlytics MetaDataStore (compile-only).
package com.google.firebase.crashlytics.internal.metadata;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class MetaDataStore {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public FileStore fileStore;

    /**
     * Writes nothing here, while Crashlytics stores the keys in the session's file.
     */
    public void writeKeyData(String sessionId, Map<String, String> keyData, boolean isInternal) {}

    public void writeRolloutState(String sessionId, List<?> rolloutsState) {}
}
