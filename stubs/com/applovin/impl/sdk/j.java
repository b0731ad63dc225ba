// Stand-in for AppLovin SDK CoreSdk (compile-only).
package com.applovin.impl.sdk;

public class j {
}
