// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class s3_2 {
    public interface b_2 {
        void a();
    }
}
