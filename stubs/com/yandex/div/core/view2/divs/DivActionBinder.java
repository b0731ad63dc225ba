// Stand-in for Yandex DivKit DivActionBinder (compile-only).
package com.yandex.div.core.view2.divs;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

public class DivActionBinder {
    public static void a(Expression expression, BindingContext context, View view) {}

    public static boolean d(longtap.LongTapHandler handler, View view) {
        return false;
    }
}
