/*
 * Implements the SetBasedStore operations on one non-null Map. Lookups and removals require the
 * key to be present, through checkNotNull, and putValue requires it to be absent, through
 * checkState. asSet, clearedSet and snapshotSet return the same read-only key view, while valueSet
 * and keySet both return entrySet().
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class MapBackedBiMap implements SetBasedStore {
    public final Map backingMap;

    public MapBackedBiMap(Map map) {
        this.backingMap = (Map) Preconditions.checkNotNull(map);
    }

    @Override
    public final Set valueSet() {
        return entrySet();
    }

    @Override
    public final Set asSet() {
        // The unmodifiable wrapper is a live view, so it reflects later changes to the map.
        return Collections.unmodifiableSet(this.backingMap.keySet());
    }

    @Override
    public final Set clearedSet() {
        return asSet();
    }

    @Override
    public final Object getFirst(Object obj) {
        // A missing key, or a key mapped to null, throws NullPointerException instead of returning
        // null.
        return Preconditions.checkNotNull(this.backingMap.get(obj));
    }

    @Override
    public Object getOrCreate(Object obj, boolean z) {
        // With the flag false the mapping is removed and its value returned. With the flag true
        // nothing changes and null is returned.
        if (!z) {
            return removeValue(obj);
        }
        return null;
    }

    @Override
    public void putIfAbsentFlag(Object obj, Object value, boolean z) {
        if (!z) {
            putValue(obj, value);
        }
    }

    @Override
    public void putValue(Object obj, Object value) {
        boolean z;
        // Example: putting a key that is already present replaces its value in the map and then
        // throws IllegalStateException, and the replacement stays in place.
        Object put = this.backingMap.put(obj, value);
        if (put == null) {
            z = true;
        } else {
            z = false;
        }
        Preconditions.checkState(z);
    }

    @Override
    public Object removeValue(Object obj) {
        return Preconditions.checkNotNull(this.backingMap.remove(obj));
    }

    @Override
    public final Set snapshotSet() {
        return asSet();
    }

    @Override
    public final Set keySet() {
        return entrySet();
    }
}
