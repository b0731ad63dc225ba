// Stand-in for myTracker SDK billing tracker (compile-only).
package com.my.tracker.obfuscated;

import android.content.Context;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public class m0_2 {
    public static void a(m0_2 tracker, BillingResult result, List list) {}

    public static void g(ArrayList<?> list, String value, b_2 listener, Context context) {}

    public static class b_2 {
    }
}
