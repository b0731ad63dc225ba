// Stand-in for a Firebase holder of a deferred component value (compile-only).
package campaigns;

public class DeferredValueHolder {
    public Object value;
}
