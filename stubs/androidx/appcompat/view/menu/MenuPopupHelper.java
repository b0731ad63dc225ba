// Stand-in for appcompat's MenuPopupHelper (library-internal, compile-only; its popup is held as a
// PopupWindow).
package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class MenuPopupHelper {
    public PopupWindow mPopup;

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }
}
