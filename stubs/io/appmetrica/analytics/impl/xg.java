// Stand-in for AppMetrica SDK internal (compile-only).
package io.appmetrica.analytics.impl;

public class xg {
}
