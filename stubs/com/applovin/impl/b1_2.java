// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

import android.app.Activity;

public class b1_2 {
    public static void c(b1_2 service, com.applovin.impl.adview.a_2 adView, Activity activity, String params) {}
}
