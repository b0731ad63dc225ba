// Stand-in for myTarget SDK instream ad item (compile-only).
package com.my.target;

public class u3 extends t_2 {
}
