// Stand-in for Yandex Mobile Ads internal click target (compile-only).
package yads;

import android.view.View;

public class nb {
    public static void a(nb target, e90 value, View view) {}
}
