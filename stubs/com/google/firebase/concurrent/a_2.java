// Stand-in for FirebaseExecutors (a() = directExecutor: runs on the calling thread).
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class a_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
