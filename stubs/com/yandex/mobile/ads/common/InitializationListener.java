// Stand-in for Yandex Mobile Ads InitializationListener; the app's dispatcher keeps the empty default.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    default void onInitializationCompleted() {}
}
