// Stand-in for Firebase In-App Messaging's TestDeviceHelper (compile-only).
package campaigns;

public class TestDeviceHelper {
    public Object preferences;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;
}
