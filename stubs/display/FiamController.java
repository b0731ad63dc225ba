// Stand-in for Firebase In-App Messaging display (compile-only).
package display;

import android.app.Activity;

public class FiamController {
    public Object activeMessage;
    public Object listener;

    public void dismiss(Activity activity) {}
}
