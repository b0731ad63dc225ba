// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

import org.json.JSONObject;

public class z1_2 {
    public static void a(z1_2 target, String value, y1_2 listener, JSONObject json) {}
}
