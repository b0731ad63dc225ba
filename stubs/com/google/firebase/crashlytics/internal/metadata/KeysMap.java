// Stand-in for Firebase Crashlytics KeysMap (compile-only).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public Map<String, String> keys = new HashMap<>();
}
