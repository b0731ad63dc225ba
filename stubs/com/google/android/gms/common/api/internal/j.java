// Stand-in for play-services-base RemoteCall (compile-only).
package com.google.android.gms.common.api.internal;

public interface j {
    void accept(Object client, Object completion);
}
