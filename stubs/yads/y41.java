// Stand-in for Yandex Mobile Ads internal click target (compile-only).
package yads;

import android.view.View;

public class y41 {
    public static void a(y41 target, View view) {}
}
