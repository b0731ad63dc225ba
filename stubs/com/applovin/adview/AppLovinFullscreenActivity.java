// Stand-in for AppLovin SDK AppLovinFullscreenActivity (compile-only; nothing in the app creates it).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {}

    public static void b(AppLovinFullscreenActivity activity, long delay) {}
}
