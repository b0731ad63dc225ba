// Stand-in for Firebase Crashlytics UserMetadata SerializeableKeysMap (compile-only).
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class PendingKeysWriter {
    public AtomicReference<Object> pendingTask = new AtomicReference<>();
    public AtomicMarkableReference<KeysMap> keysReference = new AtomicMarkableReference<>(new KeysMap(), false);
    public Object owner;
    public boolean internal;
}
