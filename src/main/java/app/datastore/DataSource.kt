package app.datastore

import app.flow.ValueFlow

/**
 * Current data is exposed as a flow. update applies a suspending transform to the stored value and
 * returns an Any?.
 */
interface DataSource {

    val data: ValueFlow
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}
