// Stand-in for AppCompatDelegateImpl (library-internal: its window and closeActionMenu).
package compat;

import android.view.Window;

import menu.MenuModel;

public class DelegateImpl {
    public Window window;

    public void closeActionMenu(MenuModel menu) {
    }
}
