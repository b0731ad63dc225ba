// Stand-in for myTarget SDK ad item (compile-only).
package com.my.target;

public class t_2 {
}
