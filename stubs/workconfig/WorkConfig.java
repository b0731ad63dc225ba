// Stand-in for androidx.work.Configuration (compile-only).
package workconfig;

public class WorkConfig {
}
