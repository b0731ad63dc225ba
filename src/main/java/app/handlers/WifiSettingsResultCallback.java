/*
 * The result itself is ignored. On return the internet check is queued again, unless the fragment
 * was removed while the settings screen was open.
 */
package app.handlers;

import androidx.activity.result.ActivityResultCallback;

import app.ui.BaseAdFragment;

/**
 * Result of wifiSettingsLauncher (the Wi-Fi settings screen): on return the internet check runs
 * again.
 */
public final class WifiSettingsResultCallback implements ActivityResultCallback {
    public final BaseAdFragment fragment;

    public WifiSettingsResultCallback(BaseAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        if (fragment.isAdded()) {
            fragment.enqueueInternetCheck();
        }
    }
}
