/*
 * Bundles shared cache state: a lock object, a concurrent map and a reference queue, each created
 * fresh for every instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;

public final class WeakCacheState {
    public final Object lock;
    public final ConcurrentHashMap map;
    public final ReferenceQueue queue;

    public WeakCacheState() {
        super();
        lock = new Object();
        map = new ConcurrentHashMap();
        queue = new ReferenceQueue();
    }
}
