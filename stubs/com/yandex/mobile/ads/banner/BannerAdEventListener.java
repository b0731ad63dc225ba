// Stand-in for Yandex Mobile Ads BannerAdEventListener.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

public interface BannerAdEventListener {
    default void onAdLoaded() {}

    default void onAdFailedToLoad(AdRequestError error) {}

    default void onAdClicked() {}
}
