// Stand-in for androidx.lifecycle MediatorLiveData: plugs its sources (entry list mSources) while it has active observers.
package androidx.lifecycle

import androidx.arch.core.internal.SafeIterableMap

class MediatorLiveData<T> : LiveData<T>() {
    @JvmField
    var mSources: SafeIterableMap? = null

    override fun onActive() = forEachSource { it.plug() }

    override fun onInactive() = forEachSource { it.unplug() }

    private fun forEachSource(action: (Source<*>) -> Unit) {
        var entry = mSources?.mStart
        while (entry != null) {
            action(entry.mValue as Source<*>)
            entry = entry.mNext
        }
    }

    /** Forwards a source LiveData's values to an observer while plugged. */
    class Source<V>(@JvmField val mLiveData: LiveData<V>, @JvmField val mObserver: Observer<in V>) : Observer<V> {
        fun plug() = mLiveData.observeForever(this)

        fun unplug() = mLiveData.removeObserver(this)

        /**
         * Forwards every value, while androidx skips a source version it has already forwarded, as
         * after a replug.
         */
        override fun onChanged(value: V) = mObserver.onChanged(value)
    }
}
