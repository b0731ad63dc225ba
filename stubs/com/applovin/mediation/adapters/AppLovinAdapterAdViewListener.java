// Stand-in for AppLovin SDK AppLovinAdapterAdViewListener (compile-only).
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {}
}
