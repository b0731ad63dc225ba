// Stand-in for Yandex Mobile Ads AppOpenAd: never loaded here, so show() only reports a failure.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;

public class AppOpenAd {
    private AppOpenAdEventListener listener;

    public void setAdEventListener(AppOpenAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Nothing is ever shown, and with no listener set nothing happens at all; the library
        // shows the loaded ad full screen.
        if (listener != null) {
            listener.onAdFailedToShow(new AdError("No ad"));
        }
    }
}
