package app.ui;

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
                ActivityResult activityResult = (ActivityResult) result;
                BaseAdFragment fragment = this.fragment;
                // -1 is Activity.RESULT_OK. The interstitial is shown only then.
                if (activityResult.getResultCode() == -1) {
                    fragment.showInterstitial();
                }

                return;
            default:
                Map map = (java.util.Map)result;
                Iterator its = map.values().iterator();
                // walks the granted flags up to the first denied one; the outcome is not used
                while (its.hasNext() && (Boolean) its.next()) {
                }
                // Runs whatever the permission outcome was.
                this.fragment.onPermissionsResult();
        }
    }
}
