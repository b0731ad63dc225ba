// Stand-in for androidx.lifecycle MediatorLiveData: plugs its sources (entry list l) while it has active observers.
package androidx.lifecycle

import app.collections.LinkedEntryMap

class f0_2<T> : LiveData<T>() {
    @JvmField
    var l: LinkedEntryMap? = null

    /** observe. */
    fun d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    override fun onActive() = forEachSource { it.b() }

    override fun onInactive() = forEachSource { it.unplug() }

    private fun forEachSource(action: (e0_2<*>) -> Unit) {
        var entry = l?.start
        while (entry != null) {
            action(entry.value as e0_2<*>)
            entry = entry.next
        }
    }
}
