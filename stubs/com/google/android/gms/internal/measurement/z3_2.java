// Stand-in for WorkManager Data.toByteArrayInternal merged into a measurement class (size check; no limit is enforced here).
package com.google.android.gms.internal.measurement;

public class z3_2 {
    public static void v(Object data) {}
}
