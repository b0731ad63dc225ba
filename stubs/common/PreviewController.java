// Stand-in for zxing-android-embedded CameraInstance (compile-only).
package common;

public class PreviewController {
    public final Object lock = new Object();
    public boolean open;
    public Object handler;
}
