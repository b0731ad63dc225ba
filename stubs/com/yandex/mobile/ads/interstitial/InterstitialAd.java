// Stand-in for Yandex Mobile Ads InterstitialAd: never loaded here; show() shows nothing.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    /**
     * Shows nothing and calls back nothing; the library shows the loaded ad full screen.
     */
    public void show(Activity activity) {}
}
