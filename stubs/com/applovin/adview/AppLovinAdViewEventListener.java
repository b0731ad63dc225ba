// Stand-in for AppLovin SDK AppLovinAdViewEventListener (compile-only).
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
