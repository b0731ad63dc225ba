// Stand-in for zxing-android-embedded's BarcodeView (camera preview): a plain view; the camera is a device.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {
    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, whereas the real view starts the camera preview.
     */
    public void resume() {
    }
}
