// Stand-in for Firebase In-App Messaging's SharedPreferencesUtils (compile-only).
package com.google.firebase.inappmessaging.internal;

public class SharedPreferencesUtils {
    /**
     * Stores nothing here.
     */
    public void setBooleanPreference(String key, boolean value) {
    }
}
