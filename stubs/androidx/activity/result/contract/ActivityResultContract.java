// Stand-in for androidx ActivityResultContract: the contracts the code uses in one class, by kind: 0 the scanner's
// ScanContract (input ScanOptions, output scanner.ScanResult), 1 RequestMultiplePermissions (String[] -> Map of
// grants), 2 RequestPermission (String -> Boolean), 3 StartActivityForResult (Intent -> ActivityResult).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.journeyapps.barcodescanner.ScanOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityResultContract {
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public boolean requestsPermissions() {
        return kind == 1 || kind == 2;
    }

    /** The permissions a kind 1 or 2 input asks for. */
    public String[] permissions(Object input) {
        return kind == 1 ? (String[]) input : new String[]{(String) input};
    }

    /**
     * Kinds 1 and 2 get no request-permissions intent here, so their input must already be an
     * Intent, whereas androidx builds one carrying EXTRA_PERMISSIONS and also offers
     * getSynchronousResult.
     */
    public Intent createIntent(Context context, Object input) {
        return kind == 0 ? ((ScanOptions) input).createScanIntent(context) : (Intent) input;
    }

    public Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0:
                return scanner.ScanResult.parse(resultCode, intent);
            case 1:
            case 2: {
                Map<String, Boolean> grants = new LinkedHashMap<>();
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
                    int[] results = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
                    for (int i = 0; permissions != null && results != null && i < permissions.length; i++) {
                        grants.put(permissions[i], results[i] == 0);
                    }
                }
                if (kind == 1) return grants;
                return !grants.isEmpty() && !grants.containsValue(false);
            }
            default:
                return new ActivityResult(resultCode, intent);
        }
    }
}
