/*
 * Final failure state holding its exception; its version is Int.MAX_VALUE.
 */
package app.datastore

class FailedState(val finalException: Throwable) : DataState(version = Int.MAX_VALUE)
