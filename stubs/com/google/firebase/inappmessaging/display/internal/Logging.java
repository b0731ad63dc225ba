// Stand-in for Firebase In-App Messaging display's Logging (compile-only).
package com.google.firebase.inappmessaging.display.internal;

public class Logging {
    /**
     * Logs nothing here.
     */
    public static void logd(String message) {}
}
