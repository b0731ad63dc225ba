// Stand-in for Firebase In-App Messaging's campaign proto (compile-only).
package campaign;

import java.util.ArrayList;
import java.util.List;

import trigger.TriggeringCondition;

public class CampaignMessage {
    public List<TriggeringCondition> getTriggeringConditions() {
        return new ArrayList<>();
    }

    public boolean isTestCampaign() {
        return false;
    }
}
