// Stand-in for Yandex DivKit / Yandex ads widget IntegrationInspectorActivity (compile-only).
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

public class IntegrationInspectorActivity {
    public static void d(IntegrationInspectorActivity target, View view) {}
}
