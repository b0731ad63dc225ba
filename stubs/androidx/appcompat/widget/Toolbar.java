// Stand-in for appcompat's Toolbar: the platform Toolbar with the menu view appcompat keeps
// (compile-only).
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView mMenuView;

    public Toolbar(Context context) {
        super(context);
    }
}
