// Stand-in for Firebase In-App Messaging display holder (compile-only).
package display;

import android.app.Activity;

public class InAppDisplay {
    public FiamController manager;
    public Activity activity;
}
