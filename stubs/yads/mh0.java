// Stand-in for Yandex Mobile Ads internal dismiss target (compile-only).
package yads;

import android.content.DialogInterface;

public class mh0 {
    public static void a(mh0 target, DialogInterface dialog) {}
}
