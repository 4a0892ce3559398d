/*
 * Map view filtered by predicates, in one of two modes set by the constructor: mode 1 keeps keys
 * passing a key predicate, mode 0 keeps entries passing the entry predicate. Key and entry sets
 * come from the create methods chosen by mode, and two static helpers bulk-remove entries from a
 * map by key membership.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PredicateFilteredMap extends AbstractFilteredMap {
    /**
     * In key-filtering mode this is the key predicate; otherwise it is the
     * view of the map's entries that satisfy the entry predicate.
     */
    public final Object predicate;

    /**
     * Mode 1: the key predicate is kept here and the value predicate goes to the superclass.
     */
    public PredicateFilteredMap(Map unfiltered, Predicate keyPredicate, Predicate valuePredicate) {
        super(unfiltered, valuePredicate);
        this.mode = 1;
        this.predicate = keyPredicate;
    }

    public PredicateFilteredMap(Map map, Predicate predicate) {
        super(map, predicate);
        this.mode = 0;
        // Sets.filter gives a live view, so later changes to map show through in predicate.
        this.predicate = Sets.filter(map.entrySet(), this.entryPredicate);
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.mode) {
            case 1:
                // Only the key is tested here; a key present in the backing map but failing the
                // predicate reads as absent.
                if (!this.map.containsKey(obj) || !((Predicate) this.predicate).apply(obj)) {
                    return false;
                }
                return true;
            default:
                return super.containsKey(obj);
        }
    }

    @Override
    public Set createKeySet() {
        switch (this.mode) {
            case 0:
                return new AbstractMapView(this, 1);
            default:
                // Live view of the backing keys; adding a key that fails the predicate throws
                // IllegalArgumentException.
                return Sets.filter(this.map.keySet(), (Predicate) this.predicate);
        }
    }

    @Override
    public final Set createEntrySet() {
        switch (this.mode) {
            case 0:
                return new FilteredEntrySet(this);
            default:
                return Sets.filter(this.map.entrySet(), this.entryPredicate);
        }
    }

    /**
     * Removes through the entry iterator, which writes through to map; an entry goes if it passes
     * predicate2 and its key is in collection. For {a=1, b=2}, an accept-all predicate and [b], b
     * is removed and true returned.
     */
    public static boolean removeIfKeyIn(Map map, Predicate predicate2, Collection<?> collection) {
        boolean removed = false;
        Iterator<Map.Entry> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            if (predicate2.apply(entry) && collection.contains(entry.getKey())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Same walk with the key test inverted: with {a=1, b=2} and [b], a is removed; false means
     * nothing changed.
     */
    public static boolean removeIfKeyNotIn(Map map, Predicate predicate2, Collection<?> collection) {
        boolean removed = false;
        Iterator<Map.Entry> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            if (predicate2.apply(entry) && !collection.contains(entry.getKey())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public final int mode;
}
