// Stand-in for Firebase's AnalyticsConnector (compile-only: its handle).
package com.google.firebase.analytics.connector;

import java.util.Set;

public interface AnalyticsConnector {
    interface AnalyticsConnectorHandle {
        void registerEventNames(Set<?> eventNames);
    }
}
