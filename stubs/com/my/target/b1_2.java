// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class b1_2 {
    public void a() {}
}
