// Stand-in for a kotlin Function1 over a CorruptionException (compile-only).
package functions;

public interface CorruptionFunction {
    Object invoke(Object argument);
}
