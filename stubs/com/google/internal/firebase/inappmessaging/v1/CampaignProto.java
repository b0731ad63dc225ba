// Stand-in for Firebase In-App Messaging's campaign proto (compile-only: ThickContent).
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.CommonTypesProto;

import java.util.ArrayList;
import java.util.List;

public final class CampaignProto {
    public static class ThickContent {
        /**
         * Always empty here, whereas the real proto returns its stored conditions.
         */
        public List<CommonTypesProto.TriggeringCondition> getTriggeringConditionsList() {
            return new ArrayList<>();
        }

        public boolean getIsTestCampaign() {
            return false;
        }
    }
}
