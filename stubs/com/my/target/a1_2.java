// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class a1_2 {
    public interface a_2 {
        void a(Object value);
    }
}
