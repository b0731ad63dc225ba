// Stand-in for play-services measurement log bridge (compile-only).
package metrics;

public class LogBridge extends component.ServiceComponent {
}
