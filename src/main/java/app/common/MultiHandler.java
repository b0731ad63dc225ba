package app.common;

import android.widget.FrameLayout;

import app.ui.BaseAdFragment;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.UUID;

/**
 * One name, two roles. With a worker class it is the one-time work request (build() gives it a new
 * id). With kind 11 it listens to a banner and shows it in its container once loaded.
 */
public final class MultiHandler implements BannerAdEventListener {
    public final int kind;
    public final Class<?> workerClass;
    public UUID id;
    public final BaseAdFragment fragment;
    public final BannerAdView banner;
    public final FrameLayout container;

    public MultiHandler(Class<?> workerClass) {
        this.kind = 0;
        this.workerClass = workerClass;
        this.fragment = null;
        this.banner = null;
        this.container = null;
    }

    public MultiHandler(int kind, BaseAdFragment fragment, BannerAdView banner, FrameLayout container, boolean shown) {
        this.kind = kind;
        this.workerClass = null;
        this.fragment = fragment;
        this.banner = banner;
        this.container = container;
    }

    public MultiHandler build() {
        id = UUID.randomUUID();
        return this;
    }

    @Override
    public void onAdLoaded() {
        if (fragment.isAdded()) {
            container.removeAllViews();
            container.addView(banner);
        }
    }
}
