// Stand-in for Yandex Mobile Ads InterstitialAdLoader: every load answers no ad.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {}

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            // Fails inside loadAd itself, before it returns; the library answers after asking its
            // ad network.
            listener.onAdFailedToLoad(new AdRequestError(4, "No ad"));
        }
    }
}
