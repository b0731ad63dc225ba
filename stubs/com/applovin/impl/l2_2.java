// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class l2_2 {
    public static void r(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code) {}
}
