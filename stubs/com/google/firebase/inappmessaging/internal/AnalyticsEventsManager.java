// Stand-in for Firebase In-App Messaging's AnalyticsEventsManager (compile-only: the analytics
// connector handle that receives the contextual trigger names).
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsEventsManager {
    public AnalyticsConnector.AnalyticsConnectorHandle handle;
}
