// Stand-in for AppMetrica SDK PluginErrorDetails (compile-only).
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
