// Stand-in for a library object holder (compile-only).
package wrap;

public class ObjectWrapper {
    public Object value;
}
