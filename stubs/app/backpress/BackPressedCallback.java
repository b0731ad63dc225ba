// Stand-in for androidx OnBackPressedCallback.
package app.backpress;

public abstract class BackPressedCallback {
    private boolean enabled;

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
