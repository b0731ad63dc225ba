/*
 * Shared result callback for BaseAdFragment's launchers. The kind fixed when the callback is
 * registered decides how the untyped result is cast, so a kind that does not match the launcher
 * fails with ClassCastException.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.Map;

/**
 * Kind 0 receives an ActivityResult. Any other kind receives a map of permission results.
 */
public final class LauncherResultCallback implements ActivityResultCallback {
    public final BaseAdFragment fragment;
    public final int kind;

    public LauncherResultCallback(BaseAdFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // Only RESULT_OK shows the interstitial; a cancelled result, such as leaving with
                // back, does nothing.
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    fragment.showInterstitial();
                }

                return;
            default:
                // The values are cast to Boolean, as in a multiple-permission result. An empty map
                // also reaches onPermissionsResult.
                Map map = (Map) result;
                Iterator flags = map.values().iterator();
                // walks the granted flags up to the first denied one; the outcome is not used
                while (flags.hasNext() && (Boolean) flags.next()) {
                }
                // Runs whatever the permission outcome was.
                this.fragment.onPermissionsResult();
        }
    }
}
