// Stand-in for Material Snackbar: shows its text as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    private final View view;
    public final CharSequence text;

    private Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(view, text);
    }

    public void show() {
        // Shows a Toast here, not Material's bar inside the view's layout.
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
