// Stand-in for myTarget SDK internal (compile-only).
package com.my.target;

public class m8 {
}
