// Stand-in for Material TextInputLayout: a vertical LinearLayout around its EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final View inputFrame = this;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CharSequence error;

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        // Only stores the text here, while Material's layout also shows it below the field.
        this.error = error;
    }
}
