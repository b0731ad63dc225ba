// Stand-in for AppCompatDelegateImpl (library-internal: its window and closeActionMenu).
package androidx.appcompat.app;

import android.view.Window;

import menu.MenuModel;

public class AppCompatDelegateImpl {
    public Window window;

    public void closeActionMenu(MenuModel menu) {
    }
}
