// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public class C2 {
    public static Object c(l2_2 target, UsageStatsManager manager) {
        return null;
    }
}
