// Stand-in for Material MaterialToolbar: the platform Toolbar (title, navigation, menu).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * A platform Toolbar here; Material's extends the AppCompat Toolbar.
 */
public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context) {
        this(context, null);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
