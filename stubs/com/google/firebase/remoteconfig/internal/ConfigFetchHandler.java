// Stand-in for Remote Config's ConfigFetchHandler, with its ConfigMetadataClient and fetched-config
// ConfigCacheClient nested: GETs the project's template over HTTP and keeps the parameter values
// in preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public static final String TEMPLATE_URL = "https://firebaseremoteconfig.googleapis.com/v1/projects/kitet-social-tool/remoteConfig";

    public final ConfigMetadataClient frcMetadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.executor = executor;
    }

    /** The cached values while younger than minimumInterval seconds, else freshly fetched ones. */
    public Task<Map<String, String>> fetchIfCacheExpiredAndNotThrottled(Map<String, String> cached, long minimumInterval, Map<String, String> headers)
            throws IOException, JSONException {
        long last = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", 0L);
        // Only the fetch-interval check is applied; the backoff the real handler adds after failed
        // fetches is absent here.
        if (cached != null && System.currentTimeMillis() - last < minimumInterval * 1000) {
            return Tasks.forResult(cached);
        }
        // Issues a GET for the template and fails by throwing, whereas the real handler POSTs to
        // the client fetch endpoint and reports failures through the returned Task.
        HttpURLConnection connection = (HttpURLConnection) new URL(TEMPLATE_URL).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("Remote Config fetch failed with HTTP " + code);
        }
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject parameters = new JSONObject(body).optJSONObject("parameters");
        JSONObject values = new JSONObject();
        if (parameters != null) {
            for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keeps only each parameter's defaultValue and ignores conditional values, which a
                // real fetch has the server resolve.
                JSONObject value = parameters.getJSONObject(key).optJSONObject("defaultValue");
                if (value != null && value.has("value")) values.put(key, value.getString("value"));
            }
        }
        frcMetadata.frcMetadata.edit().putString("fetched_configs", values.toString())
                .putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
        return Tasks.forResult(parse(values.toString()));
    }

    /** A stored {key: value} JSON object as a map; empty for null or bad JSON. */
    public static Map<String, String> parse(String json) {
        Map<String, String> values = new HashMap<>();
        if (json == null) return values;
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.getString(key));
            }
        } catch (JSONException ignored) {
        }
        return values;
    }

    /** The settings preferences. */
    public static final class ConfigMetadataClient {
        public final SharedPreferences frcMetadata;

        ConfigMetadataClient(SharedPreferences frcMetadata) {
            this.frcMetadata = frcMetadata;
        }
    }

    /** The fetched configs: null before the first fetch. */
    public final class ConfigCacheClient {
        public Task<Map<String, String>> get() {
            String fetched = frcMetadata.frcMetadata.getString("fetched_configs", null);
            return Tasks.forResult(fetched == null ? null : parse(fetched));
        }
    }
}
