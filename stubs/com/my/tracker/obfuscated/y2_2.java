// Stand-in for myTracker SDK internal (compile-only).
package com.my.tracker.obfuscated;

public class y2_2 {
}
