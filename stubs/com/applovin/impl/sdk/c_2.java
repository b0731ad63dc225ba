// Stand-in for AppLovin SDK internal cache loader (compile-only).
package com.applovin.impl.sdk;

import java.io.File;

public class c_2 {
    public static class a_2 {
    }

    public static class c_3 {
    }

    public interface b_2 {
        void a(a_2 event);
    }

    public static void b(c_2 loader, File directory, c_3 cache, a_2 lock) {}
}
