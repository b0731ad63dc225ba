// Stand-in for kotlinx CompletableDeferred (compile-only).
package app.concurrent;

public class CompletionSignal {
}
