// Stand-in for Yandex Mobile Ads AppOpenAdEventListener.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdError;

public interface AppOpenAdEventListener {
    default void onAdShown() {}

    default void onAdFailedToShow(AdError error) {}

    default void onAdDismissed() {}
}
