// Stand-in for zxing-android-embedded's ScanIntentResult: the scanned text, or null with the intent
// that came back (null on a plain cancel).
package scanner;

import android.app.Activity;
import android.content.Intent;

public final class ScanResult {
    public final String contents;
    public final Intent originalIntent;

    public ScanResult(String contents, Intent originalIntent) {
        this.contents = contents;
        this.originalIntent = originalIntent;
    }

    /** What the scan contract makes of the capture activity's result. */
    public static ScanResult parse(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Only the text is kept; the library also reads the barcode format and the other
            // result extras.
            return new ScanResult(intent.getStringExtra("SCAN_RESULT"), intent);
        }
        return new ScanResult(null, intent);
    }
}
