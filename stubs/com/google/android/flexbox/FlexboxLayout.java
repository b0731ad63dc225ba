// Stand-in for Flexbox FlexboxLayout: a horizontal LinearLayout.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {
    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        // Flexbox attributes in attrs are ignored; only LinearLayout ones apply.
        super(context, attrs);
    }
}
