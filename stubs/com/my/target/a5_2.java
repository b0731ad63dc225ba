// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class a5_2 {
    public void g() {}
}
