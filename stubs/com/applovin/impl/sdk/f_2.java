// Stand-in for AppLovin SDK internal task (compile-only).
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 task) {}
}
