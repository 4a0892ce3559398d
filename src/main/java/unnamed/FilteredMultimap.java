/*
 * Exposes a multimap as a Map from each key to its collection of values, in one of two ways fixed
 * by the constructor. Kind 1 wraps any multimap and passes most map operations straight to it; get
 * and remove return null for keys it lacks, where Multimap.get would give an empty collection.
 * Kind 0 wraps a FilteredMultimap2 and works on its unfiltered backing multimap, applying the
 * filter's predicate to each key-value entry, so a key is present only if at least one of its
 * values passes. Key, value and entry views come from the create methods: kind 0 builds its own,
 * and kind 1 reuses the base class for keys and values.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Map view of a multimap; kind 0 views a filtered multimap, kind 1 any multimap.
public final class FilteredMultimap extends AbstractFilteredMultimapBase {

    /**
     * 0 from the filtered constructor and 1 from the general one. Some methods single out 0 and
     * send every other value to the kind 1 path; others single out 1.
     */
    public final int kind;
    public final Multimap delegate;

    public FilteredMultimap(Multimap multimap) {
        super();
        this.kind = 1;
        // A null multimap fails here with NullPointerException.
        this.delegate = Preconditions.checkNotNull(multimap);
    }

    @Override
    public final void clear() {
        int i = this.kind;
        Multimap multimap = this.delegate;
        switch (i) {
            case 0:
                ((FilteredMultimap2) multimap).clear();
                break;
            default:
                multimap.clear();
                break;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (this.kind) {
            case 0:
                // A key whose values all fail the predicate counts as absent, which matches what
                // get returns.
                return getFilteredValues(key) != null;
            default:
                return this.delegate.containsKey(key);
        }
    }

    // Values of the key that pass the filter, or null when there are none.
    public Collection getFilteredValues(Object key) {
        FilteredMultimap2 filtered = (FilteredMultimap2) this.delegate;
        // Reads the raw collection from the unfiltered multimap's map view, which yields null
        // rather than an empty collection for an absent key.
        Collection collection = (Collection) filtered.unfiltered.asMap().get(key);
        if (collection != null) {
            // Example: values [a, b, c] of which only b passes give a collection holding b; if
            // none pass, the empty result becomes null.
            collection = FilteredMultimap2.filterCollection(collection, new KeyFilterCollection(filtered, key));
            if (collection.isEmpty()) {
                collection = null;
            }
        }
        return collection;
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return this.delegate.isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public Set keySet() {
        return this.kind != 1 ? super.keySet() : this.delegate.keySet();
    }

    // Removes the values of the key that pass the filter and returns them, or null when there are none.
    public Collection removeFilteredValues(Object key) {
        FilteredMultimap2 filtered = (FilteredMultimap2) this.delegate;
        // An absent key returns null at once without building anything.
        Collection collection = (Collection) filtered.unfiltered.asMap().get(key);
        if (collection == null) {
            return null;
        }
        List removed = Lists.newArrayList();
        // Removes through the iterator of the backing collection, so passing values leave the
        // unfiltered multimap and failing ones stay. Example: key k with [x, y], where only y
        // passes, leaves [x] under k and returns [y].
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (filtered.predicate.apply(Maps.immutableEntry(key, next))) {
                it.remove();
                removed.add(next);
            }
        }
        if (removed.isEmpty()) {
            return null;
        }
        // The copy keeps set behaviour for a set multimap and list behaviour otherwise; either way
        // the caller gets a read-only snapshot of what was removed.
        return filtered.unfiltered instanceof SetMultimap ? Collections.unmodifiableSet(Sets.newLinkedHashSet(removed)) : Collections.unmodifiableList(removed);
    }

    @Override
    public Set createKeySet() {
        switch (this.kind) {
            case 0:
                return new AbstractMapView(this, 0);
            default:
                return super.createKeySet();
        }
    }

    @Override
    public Collection createValues() {
        switch (this.kind) {
            case 0:
                return new FilteredMapView(this, 0);
            default:
                return super.createValues();
        }
    }

    @Override
    public final Set createEntries() {
        switch (this.kind) {
            case 0:
                return new EntrySetView(this, 0);
            default:
                // Kind 1 also builds its own entry view, with view kind 3; the base class supplies
                // no entry view in either kind.
                return new EntrySetView(this, 3);
        }
    }

    @Override
    public final Object get(Object key) {
        switch (this.kind) {
            case 0:
                return getFilteredValues(key);
            default:
                Multimap multimap = this.delegate;
                // Checking containsKey first turns an absent key into null, as Map.get expects.
                if (multimap.containsKey(key)) {
                    return multimap.get(key);
                }
                return null;
        }
    }

    @Override
    public final Object remove(Object key) {
        switch (this.kind) {
            case 0:
                return removeFilteredValues(key);
            default:
                Multimap multimap = this.delegate;
                if (multimap.containsKey(key)) {
                    // removeAll returns the removed values; an absent key returns null and leaves
                    // the delegate untouched.
                    return multimap.removeAll(key);
                }
                return null;
        }
    }

    @Override
    public int size() {
        // Kind 1 counts distinct keys in the delegate, not key-value pairs; kind 0 takes the size
        // from the base class.
        return this.kind != 1 ? super.size() : this.delegate.keySet().size();
    }

    /**
     * Builds the filtered view; every kind 0 method casts the delegate back to FilteredMultimap2.
     */
    public FilteredMultimap(FilteredMultimap2 filtered) {
        super();
        this.kind = 0;
        this.delegate = filtered;
    }
}
