// Stand-in for appcompat ActionMenuView (library-internal: u is its menu presenter).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class ActionMenuView extends LinearLayout {
    public Presenter u;

    public ActionMenuView(Context context) {
        super(context);
    }

    public static class Presenter {
        public OverflowPopup overflowPopup;

        public boolean hideOverflow() {
            return false;
        }
    }

    public static class OverflowPopup {
        public PopupWindow popupWindow;

        public boolean isShowing() {
            return popupWindow != null && popupWindow.isShowing();
        }
    }
}
