/*
 * Exposes a stream of data and a suspending update that applies a transform.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

interface DataSource {

    val data: Flow<Any?>
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}
