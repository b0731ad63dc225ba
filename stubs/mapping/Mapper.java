// Stand-in for a library one-argument function (compile-only).
package mapping;

public interface Mapper {
    Object apply(Object input);
}
