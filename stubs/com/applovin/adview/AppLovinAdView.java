// Stand-in for AppLovin SDK AppLovinAdView (compile-only).
package com.applovin.adview;

public class AppLovinAdView {
}
