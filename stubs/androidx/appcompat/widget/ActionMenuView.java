// Stand-in for appcompat ActionMenuView (library-internal: its menu presenter).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
