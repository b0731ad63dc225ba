package app.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import contracts.ResultContract
import app.result.ResultListener as ResultCallback

/**
 * Binds a registry callback to a lifecycle. It is live only between ON_START and ON_STOP and is
 * dropped completely on ON_DESTROY.
 */
class ResultLauncherObserver(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ResultCallback,
    val contract: ResultContract
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.e[key] = RegisteredCallback(contract, callback)

            // A result stored while stopped is delivered once on restart. It is removed before the
            // callback runs, so it cannot fire twice.
            if (registry.f.containsKey(key)) {
                val pendingResult = registry.f[key]
                registry.f.remove(key)
                callback.onActivityResult(pendingResult)
            }

            // A raw ActivityResult under this key goes through the contract's parseResult. It is
            // then removed so it is delivered only once.
            val activityResult = BundleCompat.getParcelable(registry.g, key) as ActivityResult?
            if (activityResult != null) {
                registry.g.remove(key)
                callback.onActivityResult(
                    contract.parseResult(activityResult.b, activityResult.c)
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.e.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.f(key)
        }
    }
}
