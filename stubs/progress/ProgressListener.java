// Stand-in for a library marker interface (compile-only).
package progress;

public interface ProgressListener {
}
