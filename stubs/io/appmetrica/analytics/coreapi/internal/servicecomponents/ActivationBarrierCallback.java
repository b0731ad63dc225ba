// Stand-in for AppMetrica SDK ActivationBarrierCallback.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
