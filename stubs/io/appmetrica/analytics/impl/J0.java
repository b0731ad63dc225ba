// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class J0 {
    public static void a(J0 reporter, PluginErrorDetails details) {}

    public static void a(J0 reporter, String a, String b, PluginErrorDetails details) {}
}
