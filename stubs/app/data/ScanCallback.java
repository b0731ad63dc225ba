// Stand-in for zxing-android-embedded CaptureManager result callback (compile-only).
package app.data;

public class ScanCallback {
    public Object session;
}
