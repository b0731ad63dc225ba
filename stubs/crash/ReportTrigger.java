// Stand-in for Firebase Crashlytics CrashlyticsUncaughtExceptionHandler trigger (compile-only).
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReportTrigger {
    public Controller controller = new Controller();

    public static class Controller {
        public Reports m = new Reports();
        public Executors e = new Executors();
    }

    public static class Reports {
        public Task<Void> v(Object executor, Object settings) {
            return Tasks.forResult(null);
        }
    }

    public static class Executors {
        public Object a;
    }
}
