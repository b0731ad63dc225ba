// Stand-in for Firebase ABT AbtExperimentInfo (compile-only).
package app.experiments;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExperimentInfo {
    public ExperimentInfo(String id, String variant, String triggerEvent, Date start, long triggerTimeout, long timeToLive) {}

    /**
     * Always empty in this stub, whereas AbtExperimentInfo's map carries the experiment's fields.
     */
    public Map<String, String> toMap() {
        return new HashMap<>();
    }

    public static void validate(Map<String, String> map) {}

    public static Object toConnectorFormat(Map<String, String> map) {
        return map;
    }
}
