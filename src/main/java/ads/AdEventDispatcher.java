/*
 * Resets the AppOpenAdManager after the app-open ad ends. A dismissal and a failure to show are
 * handled alike: both clear the stored ad and the shown flag, then request a new load.
 */
package ads;

import android.app.Activity;

import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.common.AdError;

import app.handlers.AppOpenAdManager;

/**
 * Event listener of the shown app-open ad (kind 7). When the ad closes or cannot be shown, the
 * manager drops it and starts loading the next one.
 */
public final class AdEventDispatcher implements AppOpenAdEventListener {
    public final AppOpenAdManager manager;
    public final int kind;
    public final Activity activity;

    public AdEventDispatcher(AppOpenAdManager manager, int kind, Activity activity) {
        this.manager = manager;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        reload();
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        reload();
    }

    /**
     * The manager's fields are cleared before loadAd is called, so the load starts from an empty
     * state.
     */
    private void reload() {
        manager.appOpenAd = null;
        manager.shown = false;
        manager.loadAd();
    }
}
