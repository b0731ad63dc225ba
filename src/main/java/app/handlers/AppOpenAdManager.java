/*
 * Requests an app open ad through one loader built on the application, keeping the loaded ad and
 * loading and shown flags in public fields. The manager passes itself to the load listener it
 * installs.
 */
package app.handlers;

import com.gk.stylishqr.activities.MyApp;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

import app.wrap.AppOpenLoadListener;

public final class AppOpenAdManager {
   public final AppOpenAdLoader loader;
   public AppOpenAd appOpenAd = null;
   public boolean loading = false;
   public boolean shown = false;

   public AppOpenAdManager(MyApp app) {
      this.loader = new AppOpenAdLoader(app);
   }

   public final void loadAd() {
      // A request starts only when none is in flight and no ad is held. loadAd sets loading but
      // never clears it, so until something else resets it, later calls do nothing.
      if (!this.loading) {
         if (this.appOpenAd == null) {
            this.loading = true;
            AppOpenLoadListener listener = new AppOpenLoadListener(3, this);
            this.loader.setAdLoadListener(listener);
            AdRequestConfiguration.Builder builder = new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID");
            loader.loadAd(builder.build());
         }
      }
   }
}
