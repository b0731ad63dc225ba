// Stand-in for AppLovin SDK internal ad (compile-only).
package com.applovin.impl.sdk.ad;

public class e_2 {
}
