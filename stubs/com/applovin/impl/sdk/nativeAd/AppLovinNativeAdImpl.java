// Stand-in for AppLovin SDK AppLovinNativeAdImpl (compile-only).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
