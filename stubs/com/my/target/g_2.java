// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

import android.view.View;

import com.my.target.common.menu.MenuAction;

public class g_2 {
    public void a(MenuAction action, View view) {}
}
