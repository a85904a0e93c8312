// Stand-in for DataStore 1.1's single-process store as R8 named it (the served datastore-core 1.0.0
// has no such class): its in-memory cache h, whose w() is the current state, and e(), which reads
// the data again into the cache. No file builds a store here, so there is nothing to read.
package androidx.datastore.core;

public final class d_2<T> {
    public final Cache h = new Cache();

    public static final class Cache {
        private Object state;

        public Object w() {
            return state;
        }
    }

    public static void e(d_2<?> store, boolean requireLock) {
    }
}
