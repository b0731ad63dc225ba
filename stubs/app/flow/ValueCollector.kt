// Stand-in for kotlinx FlowCollector<Any?> (compile-only).
package app.flow

interface ValueCollector {
    suspend fun emit(value: Any?)
}
