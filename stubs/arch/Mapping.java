// Stand-in for a library one-argument function (compile-only).
package arch;

public interface Mapping {
    Object apply(Object input);
}
