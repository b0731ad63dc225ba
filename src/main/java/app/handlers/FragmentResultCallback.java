package app.handlers;

import androidx.activity.result.ActivityResultCallback;

import app.ui.BaseAdFragment;

/**
 * Result of checkLauncher (the Wi-Fi settings screen): on return the internet check runs again.
 */
public final class FragmentResultCallback implements ActivityResultCallback {
    public final BaseAdFragment fragment;

    public FragmentResultCallback(BaseAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        if (fragment.isAdded()) {
            fragment.enqueueInternetCheck();
        }
    }
}
