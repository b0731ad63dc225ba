// Stand-in for Firebase Crashlytics MetaDataStore (compile-only).
package metadata;

import java.util.Map;

public class MetadataStore {
    public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) {}
}
