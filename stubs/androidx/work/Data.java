// Stand-in for androidx.work.Data: a key/value map (kept as JSON in the workspec table).
package androidx.work;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Data {
    /**
     * values is a public, mutable field in this stub, whereas WorkManager's Data keeps its map
     * private and gives it out read-only through getKeyValueMap().
     */
    public final Map values;

    public Data(Map values) {
        this.values = values;
    }

    public String toJson() {
        return new JSONObject(values).toString();
    }

    /** The serialized form (Data.Builder.build() calls it to check the size; no limit is enforced here). */
    public static byte[] toByteArrayInternalV1(Data data) {
        return data.toJson().getBytes(StandardCharsets.UTF_8);
    }

    public static Data fromJson(String json) {
        Map<String, Object> values = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.get(key));
            }
        } catch (JSONException ignored) {
        }
        return new Data(values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Data && values.equals(((Data) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
