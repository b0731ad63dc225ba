// Stand-in for AppLovin SDK MaxAdViewImpl (compile-only).
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void i(MaxAdViewImpl impl) {}
}
