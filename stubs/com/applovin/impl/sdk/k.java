// Stand-in for AppLovin SDK internal task (compile-only).
package com.applovin.impl.sdk;

public class k {
    public static void b(k task) {}
}
