// Stand-in for FirebaseRemoteConfig: activated values (kept in preferences) read by key; the
// fetchHandler gets new values from the Remote Config server (the stand-in server in a run here).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigFetchHandler fetchHandler;
    private final SharedPreferences prefs;

    public FirebaseRemoteConfig(Context context) {
        prefs = context.getSharedPreferences("frc_firebase_activate", Context.MODE_PRIVATE);
        fetchHandler = new ConfigFetchHandler(context, executor);
    }

    /** The activated value, or "" when the key has none. */
    public String getString(String key) {
        String value = ConfigFetchHandler.parse(prefs.getString("configs", null)).get(key);
        return value == null ? "" : value;
    }

    /** Makes the last fetched values the active ones; true when they changed. */
    public Task<Boolean> activate() {
        String fetched = fetchHandler.frcMetadata.frcMetadata.getString("fetched_configs", null);
        Map<String, String> values = ConfigFetchHandler.parse(fetched);
        if (fetched == null || values.equals(ConfigFetchHandler.parse(prefs.getString("configs", null)))) {
            return Tasks.forResult(false);
        }
        prefs.edit().putString("configs", fetched).commit();
        return Tasks.forResult(true);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        fetchHandler.frcMetadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
    }
}
