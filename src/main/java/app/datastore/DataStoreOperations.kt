package app.datastore

import app.flow.ValueFlow

/**
 * Store operations where values travel as Any?, so nothing here checks their types.
 */
interface DataStoreOperations {

    fun getDataFlow(): ValueFlow
    suspend fun readValue(): Any?

    suspend fun initialize(): Any?

    suspend fun transform(block: suspend () -> Any?): Any?

    suspend fun write(block: suspend (Any?) -> Any?): Any?
}
