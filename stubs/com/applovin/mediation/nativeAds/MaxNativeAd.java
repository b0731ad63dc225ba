// Stand-in for AppLovin SDK MaxNativeAd (compile-only).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
