// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

import java.util.List;

public class jd_2 {
    public static void a(jd_2 target, List<?> list) {}
}
