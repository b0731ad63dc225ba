/*
 * One small callback object serving two roles in the main activity. shouldKeepOnScreen always
 * answers false, so the splash leaves at once, and onActivityResult ignores its result.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import androidx.core.splashscreen.SplashScreen;

/**
 * MainActivity's small callbacks by kind: 7 keeps the splash on screen (never), 8 receives the
 * notification permission result (nothing more to do).
 */
public final class IndexedCallback implements SplashScreen.KeepOnScreenCondition, ActivityResultCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
