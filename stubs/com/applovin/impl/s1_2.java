// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class s1_2 {
    public static void T(s1_2 target, Activity activity, com.applovin.impl.sdk.j sdk, View view) {}
}
