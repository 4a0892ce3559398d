/*
 * Navigable key-set view over a NavigableMap: each query, range view and poll delegates to the
 * map's own key methods. The set therefore follows the map's contents and ordering, and pollFirst
 * or pollLast removes the entry from the map. map() casts the field stored by TreeKeysSet, so the
 * constructor argument must really be a NavigableMap even though it is typed as Map.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public class MapBackedNavigableSet extends TreeKeysSet implements NavigableSet {
    /**
     * A plain Map is accepted here, but the first navigation call then throws ClassCastException.
     */
    public MapBackedNavigableSet(Map map) {
        super(map);
    }

    @Override
    public Object ceiling(Object obj) {
        // ceiling, floor, higher and lower return null when no key qualifies.
        return map().ceilingKey(obj);
    }

    @Override
    public Iterator<Object> descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet<Object> descendingSet() {
        // The descending set is the map's own descending key set, so it stays live.
        return map().descendingKeySet();
    }

    @Override
    public Object floor(Object obj) {
        return map().floorKey(obj);
    }

    @Override
    public NavigableSet<Object> headSet(Object toElement, boolean inclusive) {
        return map().headMap(toElement, inclusive).navigableKeySet();
    }

    @Override
    public Object higher(Object obj) {
        return map().higherKey(obj);
    }

    @Override
    public Object lower(Object obj) {
        return map().lowerKey(obj);
    }

    @Override
    public NavigableMap<Object, Object> map() {
        return (NavigableMap) map;
    }

    @Override
    public Object pollFirst() {
        // Maps.keyOrNull turns the null entry of an empty map into a null result instead of
        // throwing.
        return Maps.keyOrNull(map().pollFirstEntry());
    }

    @Override
    public Object pollLast() {
        return Maps.keyOrNull(map().pollLastEntry());
    }

    @Override
    public NavigableSet<Object> subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        // Range views come from the map's sub-maps, so they stay backed by the same map.
        return map().subMap(fromElement, fromInclusive, toElement, toInclusive).navigableKeySet();
    }

    @Override
    public NavigableSet<Object> tailSet(Object fromElement, boolean inclusive) {
        return map().tailMap(fromElement, inclusive).navigableKeySet();
    }

    @Override
    public SortedSet<Object> headSet(Object obj) {
        // The SortedSet forms use the usual bounds: headSet excludes its bound, tailSet includes
        // it, and subSet includes the low bound but not the high one; for keys 1 to 5, subSet(2,
        // 4) gives 2 and 3.
        return headSet(obj, false);
    }

    @Override
    public SortedSet<Object> subSet(Object fromElement, Object toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public SortedSet<Object> tailSet(Object obj) {
        return tailSet(obj, true);
    }
}
