// Stand-in for Yandex Mobile Ads internal click target (compile-only).
package yads;

import android.view.View;

public class n0_2 {
    public static void a(n0_2 target, h90 value, View view) {}
}
