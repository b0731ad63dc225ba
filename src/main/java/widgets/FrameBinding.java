/*
 * Wraps one banner FrameLayout with its kind, so a screen binding such as PreviewBinding can carry
 * it as a field.
 */
package widgets;

import android.widget.FrameLayout;

/**
 * Holds the banner FrameLayout of a screen binding (kind 5).
 */
public final class FrameBinding {
    public final int kind;
    public final FrameLayout frame;

    public FrameBinding(int kind, FrameLayout frame) {
        this.kind = kind;
        this.frame = frame;
    }
}
