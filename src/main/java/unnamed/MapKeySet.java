/*
 * Live Set view of a map's keys: size, membership, removal, clearing and iteration all read or
 * write the backing map directly, so changes show in both. The stream and spliterator methods
 * delegate to desugared library defaults, and the results are converted back to java.util types
 * through wrapper classes.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.j2objc.annotations.Weak;

import j$.util.Collection$_CC;
import j$.util.Map$_EL;
import j$.util.Set;
import j$.util.Set$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class MapKeySet<K, V> extends AbstractCollectionBase implements Set<K> {

    @Weak
    final Map<K, V> map;

    public MapKeySet(Map<K, V> map) {
        // A null map is rejected here with NullPointerException rather than failing at first use.
        this.map = Preconditions.checkNotNull(map);
    }

    public Map<K, V> map() {
        return this.map;
    }

    public SortedMap<K, V> sortedMap() {
        // Valid only when the backing map is a SortedMap; otherwise the cast throws
        // ClassCastException.
        return (SortedMap) map();
    }

    @Override
    public void clear() {
        map().clear();
    }

    @Override
    public Iterator<K> iterator() {
        // Walks the entry set and yields each key, so key order follows the map's entry order.
        return Maps.keyIterator(map().entrySet().iterator());
    }

    @Override
    public int size() {
        return map().size();
    }

    @Override
    public boolean contains(Object object) {
        return map().containsKey(object);
    }

    @Override
    public void forEach(Consumer<? super K> action) {
        Preconditions.checkNotNull(action);
        // Iterates the map itself with its forEach instead of this set's iterator, passing the
        // action wrapped in ConsumerBridge.
        Map$_EL.forEach(this.map, new ConsumerBridge(action, 0));
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return Set$_CC.$default$spliterator(this);
    }

    @Override
    public Spliterator<K> spliterator() {
        // Builds the desugared spliterator first, then wraps it as a java.util.Spliterator.
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public final j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final Stream<K> stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final Stream<K> parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final boolean removeIf(Predicate<? super K> predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public boolean remove(Object o) {
        // Checking containsKey first lets remove report false for an absent key; a present key
        // mapped to null still counts as removed, because the map's return value is not used.
        if (!contains(o)) {
            return false;
        }
        map().remove(o);
        return true;
    }

    @Override
    public boolean isEmpty() {
        return map().isEmpty();
    }
}
