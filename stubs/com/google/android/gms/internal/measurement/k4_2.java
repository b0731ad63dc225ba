// Stand-in for play-services-measurement flag entry (compile-only).
package com.google.android.gms.internal.measurement;

public class k4_2 {
    public k4_2(Object owner, String key, Object value, int kind) {}
}
