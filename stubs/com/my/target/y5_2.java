// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class y5_2 {
}
