// Stand-in for Yandex DivKit / Yandex ads widget SelectView (compile-only).
package com.yandex.div.internal.widget;

import android.view.View;

public class SelectView {
    public static void d(SelectView target, View view) {}
}
