// Stand-in for a library pooled pair (compile-only).
package pooled;

public class PooledEntry {
    public Object first;
    public Object second;
}
