// Stand-in for androidx SplashScreen (compat): Impl.install() before super.onCreate; the keep condition is asked
// before each draw of the content and the splash ends (drawing goes on) once it answers false. Impl31, the API 31+
// implementation, handles the keep condition the same way.
package androidx.core.splashscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SplashScreen {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    public static class Impl {
        public final Activity activity;
        public boolean ended;

        public Impl(Activity activity) {
            this.activity = activity;
        }

        /**
         * Empty here; androidx's install reads the splash theme attributes and switches the
         * activity to its postSplashScreenTheme.
         */
        public void install() {
        }

        public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
            View content = activity.findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (condition.shouldKeepOnScreen()) return false;
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    ended = true;
                    return true;
                }
            });
        }
    }

    public static class Impl31 extends Impl {
        public Impl31(Activity activity) {
            super(activity);
        }
    }
}
