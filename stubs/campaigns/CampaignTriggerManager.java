// Stand-in for Firebase In-App Messaging's contextual trigger manager (compile-only).
package campaigns;

import java.util.Set;

public class CampaignTriggerManager {
    public final TriggerStore triggerStore = new TriggerStore();

    public static class TriggerStore {
        public void updateTriggers(Set<?> triggers) {
        }
    }
}
