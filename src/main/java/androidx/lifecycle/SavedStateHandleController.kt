/*
 * Ties one SavedStateHandle to a lifecycle and a SavedStateRegistry. Attaching observes the
 * lifecycle and registers the handle's provider under key, and ON_DESTROY removes the observer
 * again. isAttached rejects a second attach while attached, and close has no body.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import androidx.savedstate.SavedStateRegistry

class SavedStateHandleController(@JvmField val key: String, @JvmField val handle: SavedStateHandle) : LifecycleEventObserver, AutoCloseable {
    /**
     * False from construction until attachToLifecycle runs.
     */
    @JvmField var isAttached = false

    override fun close() {}

    /**
     * Detaching on ON_DESTROY clears isAttached, so attachToLifecycle may be called again later.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isAttached = false
            // The observer removes itself on ON_DESTROY, so it sees no events after that.
            source.lifecycle.removeObserver(this)
        }
    }

    fun attachToLifecycle(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        if (isAttached) {
            // Attaching twice is rejected until ON_DESTROY resets isAttached.
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        isAttached = true
        lifecycle.addObserver(this)
        val provider = handle.impl.savedStateProvider as SavedStateProvider
        // The provider is registered under the given key.
        registry.registerSavedStateProvider(key, provider)
    }
}
