// Stand-in for Yandex DivKit ViewPagerFixedSizeLayout (compile-only).
package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPagerFixedSizeLayout extends FrameLayout {
    public ViewPagerFixedSizeLayout(Context context) {
        super(context);
    }
}
