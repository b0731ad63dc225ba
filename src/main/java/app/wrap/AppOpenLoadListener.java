/*
 * Reports the outcome of one app-open ad request back to AppOpenAdManager by writing the manager's
 * fields directly.
 */
package app.wrap;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.common.AdRequestError;

import app.handlers.AppOpenAdManager;

/**
 * The app-open ad load listener (kind 3) of the AppOpenAdManager in manager.
 */
public final class AppOpenLoadListener implements AppOpenAdLoadListener {
    public final int kind;
    public final AppOpenAdManager manager;

    public AppOpenLoadListener(int kind, AppOpenAdManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // loading is cleared on success and on failure alike. A failed load leaves appOpenAd as it
        // was.
        manager.loading = false;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        manager.loading = false;
    }
}
