// Stand-in for androidx ProfileInstallReceiver (library-internal: its result code is set).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Ignores the intent and sets no result code, unlike androidx.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
