/*
 * Wraps an already inflated toolbar view. bind rejects null with a NullPointerException and casts
 * the view, so a root that is not a MaterialToolbar throws ClassCastException.
 */
package app.wrap;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of the app-bar include (app_toolbar): its root is the MaterialToolbar.
 */
public final class ToolbarBinding {
    public final MaterialToolbar toolbar;

    private ToolbarBinding(MaterialToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarBinding((MaterialToolbar) view);
    }
}
