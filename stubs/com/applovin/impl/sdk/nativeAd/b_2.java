// Stand-in for AppLovin SDK native ad task (compile-only).
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 task, AppLovinNativeAdImpl ad) {}
}
