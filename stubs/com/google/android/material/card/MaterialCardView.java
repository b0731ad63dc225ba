// Stand-in for Material MaterialCardView: a FrameLayout.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout here; Material's is a CardView.
 */
public class MaterialCardView extends FrameLayout {
    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
