// Stand-in for Yandex Mobile Ads BannerAdSize: width and height in dp.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    public final int width;
    public final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }

    public static BannerAdSize stickySize(Context context, int width) {
        // Context and screen are ignored and the height is fixed at 50; the library works out a
        // sticky banner's height itself.
        return new BannerAdSize(width, 50);
    }
}
