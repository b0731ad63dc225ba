// Stand-in for appcompat's ToolbarActionBar (library-internal, nothing in the app creates it; its
// DecorToolbar is held as the ToolbarWidgetWrapper).
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class ToolbarActionBar {
    public ToolbarWidgetWrapper mDecorToolbar;
    public Window.Callback mWindowCallback;
}
