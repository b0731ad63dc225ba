// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class bc_2 {
    public void a(boolean value) {}
}
