/*
 * A BiMap view over an unfiltered BiMap that shows only entries passing a predicate, paired with a
 * filtered view of the inverse. The two-argument constructor builds that inverse view itself from
 * unfiltered.inverse() and the predicate wrapped in MoreFilesPredicate, passing itself as that
 * view's inverse, so the two views refer to each other. Writes go to the underlying BiMap after
 * the entry is checked, values() is the inverse view's key set, and the Java 8 default map methods
 * are routed to desugared library helpers that call back into this view.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.BiMap;

import j$.util.Map;
import j$.util.Map$_CC;
import j$.util.Map$_EL;

import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class InverseFilteredBiMap extends PredicateFilteredMap implements BiMap, Map {
    /**
     * Filtered view of the inverse map; when built by the two-argument constructor, its own
     * inverseMap points back at this object.
     */
    public final BiMap inverseMap;

    public InverseFilteredBiMap(BiMap unfiltered, MoreFilesPredicate keyPredicate, BiMap inverse) {
        super(unfiltered, keyPredicate);
        this.inverseMap = inverse;
    }

    public InverseFilteredBiMap(BiMap unfiltered, Predicate predicate) {
        super(unfiltered, predicate);
        this.inverseMap = new InverseFilteredBiMap(unfiltered.inverse(), new MoreFilesPredicate(predicate, 2), this);
    }

    @Override
    public final Object forcePut(Object key, Object value) {
        // An entry that fails satisfies throws IllegalArgumentException before anything is
        // written.
        Preconditions.checkArgument(satisfies(key, value));
        return ((BiMap) this.unfiltered).forcePut(key, value);
    }

    @Override
    public final BiMap inverse() {
        return this.inverseMap;
    }

    @Override
    public final void replaceAll(BiFunction function) {
        BiMap unfilteredMap = (BiMap) this.unfiltered;
        // The replacement runs over the whole unfiltered BiMap, with the caller's function wrapped
        // in BiFunctionAdapter together with this view.
        BiFunction adapter = new BiFunctionAdapter(this, function, 4);
        Map$_EL.replaceAll(unfilteredMap, adapter);
    }

    @Override
    public final Set values() {
        // Values of this map are the keys of the inverse view, so the inverse view's filter
        // decides which values appear.
        return this.inverseMap.keySet();
    }

    @Override
    public final Object compute(Object key, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, key, biFunction);
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, key, biFunction);
    }

    @Override
    public final void forEach(BiConsumer action) {
        Map$_CC.$default$forEach(this, action);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        return Map$_CC.$default$getOrDefault(this, obj, defaultValue);
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, key, value, biFunction);
    }

    @Override
    public final Object putIfAbsent(Object key, Object obj) {
        return Map$_CC.$default$putIfAbsent(this, key, obj);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        return Map$_CC.$default$remove(this, key, value);
    }

    @Override
    public final Object replace(Object key, Object obj) {
        return Map$_CC.$default$replace(this, key, obj);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }
}
