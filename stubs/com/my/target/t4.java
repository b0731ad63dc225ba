// Stand-in for myTarget SDK interstitial ad item (compile-only).
package com.my.target;

public class t4 extends t_2 {
}
