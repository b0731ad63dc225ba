// Stand-in for AppLovin SDK AdViewControllerImpl (compile-only).
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 controller, MotionEvent event) {}

    public static void t(a_2 controller, WebView webView) {}

    public static void n(a_2 controller, AppLovinAd ad) {}
}
