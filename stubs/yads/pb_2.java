// Stand-in for Yandex Mobile Ads internal click target (compile-only).
package yads;

import android.view.View;

public class pb_2 {
    public static void a(pb_2 target, View view) {}
}
