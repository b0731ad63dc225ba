/*
 * Failure state for a read, holding the read exception and a version.
 */
package app.datastore

class ReadFailedState(val readException: Throwable, version: Int) : DataState(version = version)
