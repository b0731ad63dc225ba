// Stand-in for AppLovin SDK AppLovinAd (compile-only).
package com.applovin.sdk;

public interface AppLovinAd {
}
