// Stand-in for AppLovin SDK AppLovinAdViewDisplayErrorCode (compile-only).
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
