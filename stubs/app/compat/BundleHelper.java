// Stand-in for androidx BundleCompat.
package app.compat;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {
    private BundleHelper() {
    }

    @SuppressWarnings("deprecation")
    public static Parcelable getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key);
    }
}
