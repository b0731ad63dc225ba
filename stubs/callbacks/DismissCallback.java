// Stand-in for Firebase In-App Messaging display callbacks (compile-only).
package callbacks;

public interface DismissCallback {
    void onDismiss(Object type);
}
