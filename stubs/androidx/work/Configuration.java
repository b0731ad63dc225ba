// Stand-in for androidx.work.Configuration (compile-only).
package androidx.work;

public class Configuration {
}
