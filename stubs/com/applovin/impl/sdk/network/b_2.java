// Stand-in for AppLovin SDK network task (compile-only).
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 task) {}
}
