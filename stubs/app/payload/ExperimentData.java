// Stand-in for Firebase ABT experiment payload (compile-only).
package app.payload;

public class ExperimentData {
    public String id() { return null; }

    public String variant() { return null; }

    public String triggerEvent() { return null; }

    public long startTimeMillis() { return 0L; }

    public long triggerTimeout() { return 0L; }

    public long timeToLive() { return 0L; }
}
