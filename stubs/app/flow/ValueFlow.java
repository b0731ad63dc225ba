// Stand-in for kotlinx Flow (compile-only).
package app.flow;

public interface ValueFlow {
}
