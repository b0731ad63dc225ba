// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class a3_2 {
    public void a(boolean value) {}

    public interface b_2 {
        void a(boolean value);
    }
}
