// Stand-in for Yandex Mobile Ads BannerAdView: an empty view; every load answers no ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Size and ad unit id are dropped, so loadAd fails the same way whether or not they were set;
     * the library needs both to load.
     */
    public void setAdSize(BannerAdSize size) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError(4, "No ad"));
        }
    }
}
