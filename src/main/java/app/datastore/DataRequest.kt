package app.datastore

import app.concurrent.CompletionSignal
import app.coroutines.CallerContext

/**
 * A queued update: the transform together with the state, completion signal and caller context
 * stored alongside it.
 */
class DataRequest(
    transform: suspend (Any?) -> Any?,
    val scope: CompletionSignal,
    val state: DataState,
    val callerContext: CallerContext
) {
    val block: suspend (Any?) -> Any? = transform

}
