// Stand-in for androidx.core ContextCompat: getColor, and checkSelfPermission (0 when granted).
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /**
     * No null check on permission here; androidx throws for null.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
