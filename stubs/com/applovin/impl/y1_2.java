// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

public class y1_2 {
}
