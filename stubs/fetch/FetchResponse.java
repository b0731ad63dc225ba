// Stand-in for FIAM FetchEligibleCampaignsResponse (compile-only: its campaign messages).
package fetch;

import java.util.ArrayList;
import java.util.List;

public class FetchResponse {
    public final List<Object> messages = new ArrayList<>();

    public List<Object> getMessages() {
        return messages;
    }
}
