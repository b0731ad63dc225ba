// Stand-in for androidx WindowInsetsControllerCompat's API 30 implementation (library-internal use only).
package insets;

import android.view.View;

public class InsetsControllerApi30 {
    public View view;

    public InsetsControllerApi30(View view) {
        this.view = view;
    }
}
