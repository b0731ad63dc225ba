// Stand-in for Firebase Crashlytics internal controller (compile-only).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a_2 {
    public void c(String message, boolean fatal) {}

    public static Task<Void> a(Object controller) {
        return Tasks.forResult(null);
    }
}
