// Stand-in for androidx.profileinstaller DiagnosticsCallback (compile-only).
package profile;

public interface InstallCallback {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
