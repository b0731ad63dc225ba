// Stand-in for AppLovin SDK internal task (compile-only).
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 task) {}
}
