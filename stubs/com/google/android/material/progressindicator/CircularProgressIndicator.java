// Stand-in for Material CircularProgressIndicator: a platform ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
