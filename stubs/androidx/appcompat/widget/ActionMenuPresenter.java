// Stand-in for appcompat's ActionMenuPresenter (library-internal, compile-only: hiding its popups).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class ActionMenuPresenter {
    public MenuPopupHelper mActionButtonPopup;

    public boolean hideOverflowMenu() {
        // Always false; androidx dismisses a showing overflow popup and returns true.
        return false;
    }
}
