// Stand-in for androidx BundleCompat (getParcelable without the class argument, as the code calls it).
package androidx.core.os;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleCompat {
    private BundleCompat() {
    }

    @SuppressWarnings("deprecation")
    public static Parcelable getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key);
    }
}
