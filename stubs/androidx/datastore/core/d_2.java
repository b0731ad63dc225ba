// Stand-in for androidx.datastore DataStoreImpl (compile-only: h.r() current state, e(store, force)).
package androidx.datastore.core;

public class d_2<T> {
    public StateHolder h = new StateHolder();

    public static void e(d_2<?> store, boolean force) {}

    public static class StateHolder {
        public Object r() {
            return null;
        }
    }
}
