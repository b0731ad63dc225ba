// Stand-in for Firebase Crashlytics ReportQueue (compile-only).
package app.reports;

public class ReportQueue {
    public Transport transport = new Transport();

    public static class Transport {
        public Object context;
    }
}
