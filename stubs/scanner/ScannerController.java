// Stand-in for zxing-android-embedded's CaptureManager: the capture activity and its options.
package scanner;

import android.app.Activity;

public class ScannerController {
    public final Activity activity;
    public boolean saveImage;

    public ScannerController(Activity activity) {
        this.activity = activity;
    }

    public void finish() {
        activity.finish();
    }
}
