// Stand-in for AppLovin SDK AppLovinFullscreenAdViewObserver (compile-only).
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
