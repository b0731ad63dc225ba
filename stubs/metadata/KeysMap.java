// Stand-in for Firebase Crashlytics KeysMap (compile-only).
package metadata;

import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public Map<String, String> entries = new HashMap<>();
}
