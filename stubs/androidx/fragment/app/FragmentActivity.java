// Stand-in for androidx FragmentActivity: a platform Activity that is a lifecycle owner, drives the process
// lifecycle, keeps the Activity Result registry (results come back through onActivityResult and
// onRequestPermissionsResult) and the OnBackPressedDispatcher.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ActivityInitializationListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class FragmentActivity extends ComponentActivity implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    private int nextRequest;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializationListener.attach(getApplication());
        super.onCreate(savedInstanceState);
        // Sent inside super.onCreate, so observers get ON_CREATE before the rest of a subclass's
        // onCreate; androidx sends it after onCreate returns, and likewise for ON_START and
        // ON_RESUME.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    public final ActivityResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return activityResultRegistry.register("activity_rq#" + nextRequest++, this, contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    public final FragmentManager getSupportFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }

    /** FragmentActivity's FragmentHostCallback, as library code reads it (compile-only). */
    public static final class HostCallbacks {
        public FragmentActivity activity;
    }
}
