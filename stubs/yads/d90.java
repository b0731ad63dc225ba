// Stand-in for Yandex Mobile Ads internal click handler (compile-only).
package yads;

import android.view.View;

public class d90 {
    public static void a(qh.l_2 target, View view) {}
}
