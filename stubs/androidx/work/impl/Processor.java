// Stand-in for WorkManager Processor (compile-only).
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public class Processor {
    public final Object mLock = new Object();
    public final List<Object> mOuterListeners = new ArrayList<>();
}
