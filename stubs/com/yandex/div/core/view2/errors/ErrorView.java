// Stand-in for Yandex DivKit / Yandex ads widget ErrorView (compile-only).
package com.yandex.div.core.view2.errors;

import android.view.View;

public class ErrorView {
    public static void e(ErrorView target, View view) {}
}
