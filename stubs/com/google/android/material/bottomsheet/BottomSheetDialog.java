// Stand-in for Material BottomSheetDialog: a platform Dialog whose content sits at the bottom of the window.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import androidx.core.view.WindowInsetsCompat;

public class BottomSheetDialog extends AppCompatDialog {
    public final Context context;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public boolean expandOnShow;
    public boolean dismissWithAnimation;

    public BottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** The sheet's edge-to-edge insets callback (library-internal). */
    public static class EdgeToEdgeCallback {
        public EdgeToEdgeCallback(Context context, WindowInsetsCompat insets) {
        }

        /**
         * Does nothing with the window here, unlike Material's callback, which keeps it to adjust
         * the window for edge-to-edge insets.
         */
        public void setWindow(Window window) {
        }
    }
}
