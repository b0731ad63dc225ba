// Stand-in for Yandex Mobile Ads AppOpenAdLoadListener.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    default void onAdLoaded(AppOpenAd ad) {}

    default void onAdFailedToLoad(AdRequestError error) {}
}
