package androidx.lifecycle

import provider.StateProvider
import registry.StateRegistry

class r0_2(@JvmField val b: String, @JvmField val c: SavedStateHandle) : LifecycleEventObserver, AutoCloseable {
    @JvmField var d = false

    override fun close() {}

    /**
     * Detaching on ON_DESTROY clears d, so m may be called again later.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            d = false
            source.lifecycle.removeObserver(this)
        }
    }

    fun m(lifecycle: Lifecycle, registry: StateRegistry) {
        if (d) {
            // Attaching twice is rejected until ON_DESTROY resets d.
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        d = true
        lifecycle.addObserver(this)
        val provider = c.a.f as StateProvider
        // The provider is registered under the key b.
        registry.registerProvider(b, provider)
    }
}
