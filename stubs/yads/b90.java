// Stand-in for Yandex Mobile Ads internal dialog handler (compile-only).
package yads;

import android.content.DialogInterface;

import actions.DialogAction;

public class b90 {
    public static void a(DialogAction action, DialogInterface dialog, int which) {}

    public static void a(DialogInterface dialog, int which) {}

    public static void b(DialogInterface dialog, int which) {}
}
