// Stand-in for play-services-measurement set-user-property call: records the property in FirebaseAnalytics.userProperties.
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public class u0_2 implements Runnable {
    private final String name;
    private final Object value;

    /**
     * Facade, origin and remote are ignored; nothing reaches the measurement service.
     */
    public u0_2(i1_2 facade, String origin, String name, Object value, boolean remote) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        if (value == null) {
            FirebaseAnalytics.userProperties.remove(name);
        } else {
            FirebaseAnalytics.userProperties.put(name, String.valueOf(value));
        }
    }
}
