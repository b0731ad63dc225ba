// Stand-in for Yandex DivKit / Yandex ads widget OverflowMenuWrapper (compile-only).
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {
    public static void a(OverflowMenuWrapper target, View view) {}
}
