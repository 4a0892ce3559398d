/*
 * A lookup tries the superclass cache first, then the two recent records, and only then the
 * backing map. A map hit becomes the newest record, and the former newest becomes the second, so
 * the old second is dropped. clearCache empties all three slots together.
 */
package unnamed;

import java.util.Map;

// Remembers the two most recently looked-up entries in front of the backing map.
public final class RecentEntryCache extends CachingMapView {
    /**
     * Volatile, so a record written by one thread is visible to readers on other threads.
     */
    public transient volatile KeyValueRecord mostRecent;
    public transient volatile KeyValueRecord previous;

    @Override
    public final void clearCache() {
        this.cachedEntry = null;
        this.mostRecent = null;
        this.previous = null;
    }

    @Override
    public final Object lookup(Object key) {
        Object value = lookupIfCached(key);
        if (value != null) {
            return value;
        }
        Object value2 = this.backingMap.get(key);
        // Null results are not recorded, so a key missing from the map goes to the map on every
        // lookup.
        if (value2 != null) {
            KeyValueRecord record = new KeyValueRecord(10, key, false, value2);
            this.previous = this.mostRecent;
            this.mostRecent = record;
        }
        return value2;
    }

    @Override
    public final Object lookupIfCached(Object key) {
        Object value = super.lookupIfCached(key);
        if (value != null) {
            return value;
        }
        KeyValueRecord first = this.mostRecent;
        // Keys are compared by identity, not equals, so an equal but distinct key object misses
        // here and falls through to the map.
        if (first != null && first.key == key) {
            return first.value;
        }
        KeyValueRecord second = this.previous;
        if (second == null || second.key != key) {
            return null;
        }
        // A hit on the older record swaps the two, so that record becomes the newest.
        this.previous = this.mostRecent;
        this.mostRecent = second;
        return second.value;
    }

    public RecentEntryCache(Map map) {
        super(map);
    }
}
