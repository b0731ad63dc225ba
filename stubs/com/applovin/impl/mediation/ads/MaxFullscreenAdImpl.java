// Stand-in for AppLovin SDK MaxFullscreenAdImpl (compile-only).
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl impl) {}

    public static void j(MaxFullscreenAdImpl impl, Activity activity, Context context, com.applovin.impl.mediation.d_2.b_2 reward) {}

    public static void c(MaxFullscreenAdImpl impl, String a, String b, Activity activity) {}

    public static class b_2 {
        public static void e(b_2 listener) {}
    }
}
