// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class dc_2 {
    public interface a_2 {
    }
}
