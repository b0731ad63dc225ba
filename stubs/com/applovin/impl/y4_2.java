// Stand-in for AppLovin SDK internal (compile-only).
package com.applovin.impl;

public class y4_2 {
}
