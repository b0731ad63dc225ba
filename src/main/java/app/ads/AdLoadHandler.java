/*
 * Keeps the most recently loaded interstitial in the static BaseAdFragment.interstitialAd, so each
 * successful load replaces the previous one for every fragment.
 */
package app.ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.ui.BaseAdFragment;

/** Load listener of the interstitial (kind 7): a loaded ad is kept for showInterstitial(). */
public final class AdLoadHandler implements InterstitialAdLoadListener {
    public final int kind;

    public AdLoadHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        BaseAdFragment.interstitialAd = ad;
    }
}
