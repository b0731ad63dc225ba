// Stand-in for myTarget SDK internal listener (compile-only).
package com.my.target;

public interface l1_2 {
}
