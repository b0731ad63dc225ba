/*
 * Declares the store's operations: a data flow, a read, initialization, and block-based transform
 * and write calls.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

interface DataStoreOperations {

    fun getDataFlow(): Flow<Any?>
    suspend fun readValue(): Any?

    suspend fun initialize(): Any?

    suspend fun transform(block: suspend () -> Any?): Any?

    suspend fun write(block: suspend (Any?) -> Any?): Any?
}
