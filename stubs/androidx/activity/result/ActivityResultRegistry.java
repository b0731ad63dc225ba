// Stand-in for androidx ActivityResultRegistry (ComponentActivity's): launchers start activities for result or
// request permissions with a request code of their key; the result goes to the callback registered under the key
// (live from ON_START to ON_STOP through ResultLauncherObserver) or waits until the owner starts again.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

import app.result.ResultLauncherObserver;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    /** Callbacks of started owners, by key. */
    public final Map<String, CallbackAndContract> keyToCallback = new HashMap<>();
    /** Parsed results waiting for their callback, by key. */
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    /** Raw ActivityResults waiting for their callback, by key. */
    public final Bundle pendingResults = new Bundle();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Activity activity;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, LifecycleOwner owner, ActivityResultContract contract, ActivityResultCallback callback) {
        if (!codes.containsKey(key)) {
            // Codes run up one per new key here; androidx picks a random unused code for each key.
            int code = 0x1000 + codes.size();
            codes.put(key, code);
            keys.put(code, key);
        }
        // The owner's state is not checked; androidx throws IllegalStateException when the owner
        // is already started.
        owner.getLifecycle().addObserver(new ResultLauncherObserver(this, key, callback, contract));
        return new ActivityResultLauncher(this, key, contract);
    }

    public void unregister(String key) {
        Integer code = codes.remove(key);
        if (code != null) keys.remove(code);
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
    }

    public void launch(String key, ActivityResultContract contract, Object input) {
        Integer code = codes.get(key);
        if (code == null) throw new IllegalStateException("Attempting to launch an unregistered launcher with contract " + contract);
        if (contract.requestsPermissions()) {
            String[] permissions = contract.permissions(input);
            int[] grants = new int[permissions.length];
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                grants[i] = activity.checkSelfPermission(permissions[i]);
                allGranted &= grants[i] == PackageManager.PERMISSION_GRANTED;
            }
            // Dispatched inside launch here; androidx posts this known result to the main thread
            // instead.
            if (allGranted) {
                // Nothing to ask: the result is known at once.
                dispatchResult(code, Activity.RESULT_OK, new Intent()
                        .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                        .putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grants));
            } else {
                activity.requestPermissions(permissions, code);
            }
        } else {
            activity.startActivityForResult(contract.createIntent(activity, input), code);
        }
    }

    /** Delivers a result to the launcher with this request code; false if the code is not a launcher's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) return false;
        CallbackAndContract registered = keyToCallback.get(key);
        if (registered != null) {
            registered.callback.onActivityResult(registered.contract.parseResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    public static final class CallbackAndContract {
        public final ActivityResultCallback callback;
        public final ActivityResultContract contract;

        public CallbackAndContract(ActivityResultCallback callback, ActivityResultContract contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
