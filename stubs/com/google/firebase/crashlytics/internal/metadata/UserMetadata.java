// Stand-in for Firebase Crashlytics UserMetadata and its SerializeableKeysMap (compile-only).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadata {
    public Object metaDataStore;
    public Object sessionIdentifier;
    public Object userId;

    /** userMetadata is the outer UserMetadata. */
    public static class SerializeableKeysMap {
        public AtomicReference<Object> queuedSerializer = new AtomicReference<>();
        public AtomicMarkableReference<KeysMap> map = new AtomicMarkableReference<>(new KeysMap(), false);
        public Object userMetadata;
        public boolean isInternal;
    }
}
