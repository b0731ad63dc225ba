// Stand-in for Yandex Mobile Ads AppOpenAdLoader: every load answers failed to load.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {}

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            // Fails inside loadAd itself, before it returns; the library asks its ad network for
            // an ad and answers later.
            listener.onAdFailedToLoad(new AdRequestError(4, "No ad"));
        }
    }
}
