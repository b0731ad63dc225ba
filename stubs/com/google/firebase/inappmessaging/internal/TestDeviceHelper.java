// Stand-in for Firebase In-App Messaging's TestDeviceHelper (compile-only).
package com.google.firebase.inappmessaging.internal;

public class TestDeviceHelper {
    public Object sharedPreferencesUtils;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;
}
