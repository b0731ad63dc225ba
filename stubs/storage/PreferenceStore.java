// Stand-in for Firebase In-App Messaging's SharedPreferencesUtils (compile-only).
package storage;

public class PreferenceStore {
    public void putBoolean(String key, boolean value) {
    }
}
