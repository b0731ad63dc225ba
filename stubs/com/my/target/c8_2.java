// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class c8_2 {
    public void a(y5_2 value) {}
}
