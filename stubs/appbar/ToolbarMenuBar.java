// Stand-in for appcompat's ToolbarActionBar (library-internal, nothing in the app creates it).
package appbar;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public class ToolbarMenuBar {
    public Window.Callback windowCallback;
    public Decor decorToolbar;

    public static class Decor {
        public Bar toolbar;
    }

    public static class Bar {
        public ActionMenuView menuView;
    }
}
