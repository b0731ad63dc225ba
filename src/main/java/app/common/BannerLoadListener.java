/*
 * Shows a banner once it has loaded, in place of whatever its container held, and only while the
 * fragment is still added.
 */
package app.common;

import android.widget.FrameLayout;

import app.ui.BaseAdFragment;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * Listens to a banner (kind 11) and shows it in its container once loaded.
 */
public final class BannerLoadListener implements BannerAdEventListener {
    public final int kind;
    public final BaseAdFragment fragment;
    public final BannerAdView banner;
    public final FrameLayout container;

    public BannerLoadListener(int kind, BaseAdFragment fragment, BannerAdView banner, FrameLayout container, boolean shown) {
        this.kind = kind;
        this.fragment = fragment;
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        if (fragment.isAdded()) {
            // removeAllViews also detaches the banner if an earlier load put it here, since
            // addView throws for a view that still has a parent.
            container.removeAllViews();
            container.addView(banner);
        }
    }
}
