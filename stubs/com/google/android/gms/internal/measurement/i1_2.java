// Stand-in for play-services-measurement measurement facade (zzdf): c runs a queued call at once.
package com.google.android.gms.internal.measurement;

public class i1_2 {
    public void c(Runnable call) {
        call.run();
    }
}
