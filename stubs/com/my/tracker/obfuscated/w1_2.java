// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

public class w1_2 {
}
