// Stand-in for androidx.core WindowInsetsControllerCompat.Impl20 (compile-only).
package app.wrap;

import android.view.View;

public class InsetsFallback {
    public final View view;

    public InsetsFallback(View view) {
        this.view = view;
    }
}
