// Stand-in for Firebase In-App Messaging Logging (compile-only).
package fiam;

public class FiamLogger {
    public static void log(String message) {}
}
