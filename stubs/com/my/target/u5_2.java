// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class u5_2 {
    public static class a_2 {
    }
}
