// Stand-in for a library offset holder (compile-only).
package sequence;

public interface Sizable {
    int offset();
}
