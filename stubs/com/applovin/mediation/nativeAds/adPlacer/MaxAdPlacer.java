// Stand-in for AppLovin SDK MaxAdPlacer (compile-only).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {}
}
