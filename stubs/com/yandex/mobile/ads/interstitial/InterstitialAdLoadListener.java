// Stand-in for Yandex Mobile Ads InterstitialAdLoadListener.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    default void onAdLoaded(InterstitialAd ad) {}

    default void onAdFailedToLoad(AdRequestError error) {}
}
