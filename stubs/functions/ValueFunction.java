// Stand-in for a library function interface (FunctionWithThrowable-like) that CallbackDispatcher implements.
package functions;

public interface ValueFunction {
    Object apply(Object input);
}
