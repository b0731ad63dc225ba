// Stand-in for androidx ContextCompat.checkSelfPermission: 0 when granted.
package permissions;

import android.content.Context;
import android.os.Process;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
