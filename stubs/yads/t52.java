// Stand-in for Yandex Mobile Ads internal click target (compile-only).
package yads;

import android.view.View;
import android.widget.CheckBox;

public class t52 {
    public static void a(t52 target, CheckBox box, View view) {}
}
