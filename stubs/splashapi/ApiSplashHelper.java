// Stand-in for androidx SplashScreen's API 31+ implementation: the same keep-condition handling.
package splashapi;

import android.app.Activity;

import splash.SplashHelper;

public class ApiSplashHelper extends SplashHelper {
    public ApiSplashHelper(Activity activity) {
        super(activity);
    }
}
