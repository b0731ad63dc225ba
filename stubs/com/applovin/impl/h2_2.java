// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2_2 {
    public static void c(h2_2 service, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup view) {}
}
