package app.datastore

import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour depends on kind. Kind 0 unwraps DataState for a downstream collector,
 * kind 1 reacts to store state, and any other kind records a SessionData.
 */
class DataCollector : FlowCollector<Any?> {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only a DataValue reaches the downstream collector. A read failure rethrows its
                // stored exception, and FailedState or InitialState counts as unreachable.
                when (val result = value as DataState) {
                    is ReadFailedState -> {
                        throw result.readException
                    }

                    is DataValue<*> -> {
                        val collector = target as FlowCollector<Any?>
                        val data = result.value
                        collector.emit(data)
                    }

                    is FailedState, is InitialState -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val store = target as androidx.datastore.core.d_2<*>
                // The store call is skipped whenever store.h.r() yields a FailedState.
                if (store.h.r() !is FailedState) {
                    androidx.datastore.core.d_2.e(store, true)
                }
            }

            else -> {
                val update = value as SessionData
                val repository = target as SharedSessionRepositoryImpl
                // The update is stored on the repository before the notification call, which gets the
                // same session id.
                repository.localSessionData = update
                repository.notifySubscribers(
                    update.sessionDetails.sessionId,
                    SharedSessionRepositoryImpl.NotificationType.GENERAL
                )
            }
        }
    }
}
