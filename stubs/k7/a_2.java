// Stand-in for an obfuscated bag of library statics: G = androidx bundleOf(pairs).
package k7;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class a_2 {
    public static Bundle G(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.getSecond();
            if (value == null || value instanceof String) bundle.putString(pair.getFirst(), (String) value);
            else if (value instanceof Boolean) bundle.putBoolean(pair.getFirst(), (Boolean) value);
            else if (value instanceof Integer) bundle.putInt(pair.getFirst(), (Integer) value);
            else if (value instanceof Long) bundle.putLong(pair.getFirst(), (Long) value);
            else if (value instanceof Parcelable) bundle.putParcelable(pair.getFirst(), (Parcelable) value);
            else bundle.putSerializable(pair.getFirst(), (Serializable) value);
        }
        return bundle;
    }
}
