/*
 * Connects one result key of an ActivityResultRegistry to a lifecycle. On start it registers the
 * callback and contract under the key, then delivers any result that came in while no callback was
 * registered. On stop it removes only the callback, and on destroy it unregisters the key
 * entirely.
 */
package app.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.core.os.BundleCompat
import androidx.activity.result.ActivityResultRegistry.CallbackAndContract
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResultLauncherObserver(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ActivityResultCallback,
    val contract: ActivityResultContract
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            // Registered before any pending result is delivered, so the key has a live callback
            // from this point on.
            registry.keyToCallback[key] = CallbackAndContract(callback, contract)

            // An already parsed result is delivered first. It is removed before the callback runs
            // so it is handed over only once.
            if (registry.parsedPendingResults.containsKey(key)) {
                val pendingResult = registry.parsedPendingResults[key]
                registry.parsedPendingResults.remove(key)
                callback.onActivityResult(pendingResult)
            }

            // A raw result stored in the Bundle is parsed with the contract, using its result code
            // and data; it too is removed before delivery.
            val activityResult = BundleCompat.getParcelable(registry.pendingResults, key) as ActivityResult?
            if (activityResult != null) {
                registry.pendingResults.remove(key)
                callback.onActivityResult(
                    contract.parseResult(activityResult.resultCode, activityResult.data)
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            // Only the callback is dropped; the key stays registered until destroy.
            registry.keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            // Removes the key's registration altogether.
            registry.unregister(key)
        }
    }
}
