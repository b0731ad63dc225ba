// Stand-in for play-services BaseProxy (compile-only).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class w_2 {
    public String i;
    public IBinder h;
}
