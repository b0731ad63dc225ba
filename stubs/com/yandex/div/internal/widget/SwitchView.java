// Stand-in for Yandex DivKit / Yandex ads widget SwitchView (compile-only).
package com.yandex.div.internal.widget;

import android.view.View;

public class SwitchView {
    public static void a(SwitchView target, View view) {}
}
