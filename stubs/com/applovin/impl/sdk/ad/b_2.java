// Stand-in for AppLovin SDK internal ad helper (compile-only).
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object a(e_2 ad, com.applovin.impl.y4_2 value) {
        return null;
    }
}
