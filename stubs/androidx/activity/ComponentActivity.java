// Stand-in for androidx.activity ComponentActivity (compile-only here: its back-invoker accessor).
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    /**
     * Empty here; androidx adds a lifecycle observer.
     */
    public static void _access$addObserverForBackInvoker(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {}
}
