// Stand-in for androidx.datastore State family (DataState, DataValue, InitialState); Kotlin for the named ctor argument.
package app.datastore

abstract class DataState(val version: Int)

class DataValue<T>(val value: T, version: Int) : DataState(version)

object InitialState : DataState(version = -1)
