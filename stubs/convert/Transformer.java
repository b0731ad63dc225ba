// Stand-in for a library one-argument function (compile-only).
package convert;

public interface Transformer {
    Object apply(Object input);
}
