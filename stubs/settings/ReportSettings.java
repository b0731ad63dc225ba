// Stand-in for Firebase Crashlytics Settings (compile-only).
package settings;

public class ReportSettings {
}
