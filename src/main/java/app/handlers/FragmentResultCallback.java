package app.handlers;

import app.result.ResultListener;

import app.ui.BaseAdFragment;

/**
 * Result of checkLauncher (the Wi-Fi settings screen): on return the internet check runs again.
 */
public final class FragmentResultCallback implements ResultListener {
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
