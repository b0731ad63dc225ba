// Stand-in for Firebase In-App Messaging AbtIntegrationHelper (compile-only).
package app.messaging;

import java.util.List;

public class ExperimentUpdater {
    public Registry registry = new Registry();

    public static class Registry {
        public void ensureAvailable() throws com.google.firebase.abt.AbtException {}

        public void setActive(List<Object> experiments) throws com.google.firebase.abt.AbtException {}
    }
}
