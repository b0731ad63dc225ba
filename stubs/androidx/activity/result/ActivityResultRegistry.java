// Stand-in for androidx ActivityResultRegistry (ComponentActivity's): launchers start activities for result or
// request permissions with a request code of their key; the result goes to the callback registered under the key
// (e, live from ON_START to ON_STOP through ResultLauncherObserver) or waits in g until the owner starts again.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.LifecycleOwner;

import app.result.RegisteredCallback;
import app.result.ResultLauncherObserver;
import app.result.ResultListener;
import contracts.ResultContract;
import result.ResultLauncher;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    /** Callbacks of started owners, by key. */
    public final Map<String, RegisteredCallback> e = new HashMap<>();
    /** Parsed results waiting for their callback, by key. */
    public final Map<String, Object> f = new HashMap<>();
    /** Raw ActivityResults waiting for their callback, by key. */
    public final Bundle g = new Bundle();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Activity activity;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, LifecycleOwner owner, ResultContract contract, ResultListener callback) {
        if (!codes.containsKey(key)) {
            int code = 0x1000 + codes.size();
            codes.put(key, code);
            keys.put(code, key);
        }
        owner.getLifecycle().addObserver(new ResultLauncherObserver(this, key, callback, contract));
        return new ResultLauncher(this, key, contract);
    }

    /** unregister. */
    public void f(String key) {
        Integer code = codes.remove(key);
        if (code != null) keys.remove(code);
        e.remove(key);
        f.remove(key);
        g.remove(key);
    }

    public void launch(String key, ResultContract contract, Object input) {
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
            if (allGranted) {
                // Nothing to ask: the result is known at once.
                dispatchResult(code, Activity.RESULT_OK, new Intent()
                        .putExtra(ResultContract.EXTRA_PERMISSIONS, permissions)
                        .putExtra(ResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grants));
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
        RegisteredCallback registered = e.get(key);
        if (registered != null) {
            registered.callback.onActivityResult(registered.contract.parseResult(resultCode, data));
        } else {
            f.remove(key);
            g.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
