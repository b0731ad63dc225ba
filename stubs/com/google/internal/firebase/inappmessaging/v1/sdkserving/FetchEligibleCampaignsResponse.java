// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto (compile-only: its
// campaign messages).
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.ArrayList;
import java.util.List;

public class FetchEligibleCampaignsResponse {
    public final List<Object> messages = new ArrayList<>();

    /**
     * This list can be changed, whereas protobuf list getters return read-only lists.
     */
    public List<Object> getMessagesList() {
        return messages;
    }
}
