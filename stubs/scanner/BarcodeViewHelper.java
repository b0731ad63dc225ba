// Stand-in for the library-internal runnable that resumes a BarcodeView.
package scanner;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeViewHelper {
    public static void resumeView(BarcodeView view) {
        view.resume();
    }
}
