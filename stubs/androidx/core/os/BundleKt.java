// Stand-in for androidx.core bundleOf(pairs): a Bundle holding each pair's value under its key.
package androidx.core.os;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class BundleKt {
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.getSecond();
            // Other types go to putSerializable, so a non-Serializable value throws
            // ClassCastException; androidx throws IllegalArgumentException instead.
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
