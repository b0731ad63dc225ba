// Stand-in for Firebase components Deferred: its DeferredHandler, called once a deferred provider is available.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
