// Stand-in for Yandex Mobile Ads MobileAds: initialisation finishes at once and tells the listener.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            // The listener is called before initialize returns; the library initialises in the
            // background and calls it later.
            listener.onInitializationCompleted();
        }
    }
}
