// Stand-in for androidx SplashScreen (compat): install() before super.onCreate; the keep condition is asked before
// each draw of the content and the splash ends (drawing goes on) once it answers false.
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SplashHelper {
    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }

    public final Activity activity;
    public boolean ended;

    public SplashHelper(Activity activity) {
        this.activity = activity;
    }

    public void install() {
    }

    public void setKeepCondition(KeepOnScreenCondition condition) {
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
