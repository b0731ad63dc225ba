// Stand-in for kotlin CoroutineContext of a DataStore caller (compile-only).
package app.coroutines;

public class CallerContext {
}
