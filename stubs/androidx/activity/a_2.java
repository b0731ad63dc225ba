// Stand-in for androidx.activity ComponentActivity back-invoker helper (compile-only).
package androidx.activity;

public class a_2 {
    public static void _access$addObserverForBackInvoker(a_2 activity, b_2 dispatcher) {}
}
