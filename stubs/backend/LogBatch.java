// Stand-in for datatransport's CCT BatchedLogRequest (compile-only).
package backend;

public class LogBatch {
}
