// Stand-in for androidx.lifecycle MediatorLiveData.Source: forwards a source LiveData's values to an observer
// while plugged (b plugs, unplug stops).
package androidx.lifecycle;

public class e0_2<V> implements Observer<V> {
    public final LiveData<V> a;
    public final Observer<? super V> c;

    public e0_2(LiveData<V> a, Observer<? super V> c) {
        this.a = a;
        this.c = c;
    }

    /** plug. */
    public void b() {
        a.observeForever(this);
    }

    public void unplug() {
        a.removeObserver(this);
    }

    @Override
    public void onChanged(V value) {
        c.onChanged(value);
    }
}
