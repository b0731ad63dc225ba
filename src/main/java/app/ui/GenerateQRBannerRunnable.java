/*
 * Posted task that loads a GenerateQR banner into a frame given at construction.
 */
package app.ui;

import android.widget.FrameLayout;

import com.gk.stylishqr.fragments.GenerateQR;

/**
 * Every kind, 0 to 3 or any other value, loads a banner into layout with the host context and
 * true.
 */
public final class GenerateQRBannerRunnable implements Runnable {
    public final int kind;
    public final FrameLayout layout;
    public final GenerateQR generateQR;

    public GenerateQRBannerRunnable(GenerateQR generateQR, FrameLayout layout, int kind) {
        this.kind = kind;
        this.generateQR = generateQR;
        this.layout = layout;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                // getHostContext() is called when the task runs, not when it is posted, so the
                // banner uses the context current at run time.
                generateQR.loadBanner(generateQR.getHostContext(), layout, true);
                break;
        }
    }
}
