// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

public class f_2 {
    public static class b_2 {
    }

    public static void a(f_2 target, b_2 listener, String a, String b) {}
}
