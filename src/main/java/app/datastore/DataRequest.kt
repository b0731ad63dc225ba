/*
 * Holds one update request: a transform, an acknowledgement deferred, a DataState and the caller's
 * coroutine context.
 */
package app.datastore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

class DataRequest(
    transform: suspend (Any?) -> Any?,
    val ack: CompletableDeferred<Any?>,
    val state: DataState,
    val callerContext: CoroutineContext
) {
    val block: suspend (Any?) -> Any? = transform

}
