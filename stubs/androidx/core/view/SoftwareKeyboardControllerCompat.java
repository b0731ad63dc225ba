// Stand-in for androidx SoftwareKeyboardControllerCompat's implementations for API 30 and for API 20 up (library-internal
// use only).
package androidx.core.view;

import android.view.View;

public final class SoftwareKeyboardControllerCompat {
    public static class Impl30 {
        public View view;

        public Impl30(View view) {
            this.view = view;
        }
    }

    public static class Impl20 {
        public final View view;

        public Impl20(View view) {
            this.view = view;
        }
    }
}
