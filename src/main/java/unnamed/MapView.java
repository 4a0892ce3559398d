/*
 * One AbstractCollection class serves as two views of a BackingMap, chosen by kind: kind 0 views
 * entries, and any other kind views values. The view holds no copy; size, membership, iteration
 * and clear each ask the map on every call, so the view follows later map changes and clearing it
 * clears the map. Streams, removeIf, forEach and toArray reuse j$ default implementations, which
 * build on iterator and spliterator.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class MapView extends AbstractCollection implements Collection {
    /**
     * 0 selects entry behaviour; every other value selects value behaviour.
     */
    public final int kind;
    public final BackingMap backingMap;

    public MapView(BackingMap backingMap, int kind) {
        this.kind = kind;
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        // Both branches clear the whole backing map, so clearing a value view also drops the keys.
        switch (this.kind) {
            case 0:
                this.backingMap.clear();
                return;
            default:
                this.backingMap.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Non-entries return false without reaching the map; an entry's key and value go
                // together to containsEntry.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    return this.backingMap.containsEntry(entry.getKey(), entry.getValue());
                }
                return false;
            default:
                // The value view answers through containsValue alone.
                return this.backingMap.containsValue(obj);
        }
    }

    @Override
    public final void forEach(Consumer action) {
        switch (this.kind) {
            case 0:
                // The default forEach loops over iterator(), so order follows the map's iterators.
                Iterable$_CC.$default$forEach(this, action);
                return;
            default:
                Iterable$_CC.$default$forEach(this, action);
                return;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return this.backingMap.entryIterator();
            default:
                return this.backingMap.valueIterator();
        }
    }

    @Override
    public final Stream parallelStream() {
        switch (this.kind) {
            case 0:
                return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
            default:
                return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                // Entry removal passes both key and value; any non-entry object is ignored and
                // returns false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    return this.backingMap.remove(entry.getKey(), entry.getValue());
                }
                return false;
            default:
                // The value view uses AbstractCollection.remove, which walks iterator() to the
                // first equal value and removes it through that iterator.
                return super.remove(obj);
        }
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        switch (this.kind) {
            case 0:
                // The default removeIf removes through iterator(), so it works only as far as the
                // map's iterators support removal.
                return Collection$_CC.$default$removeIf(this, predicate);
            default:
                return Collection$_CC.$default$removeIf(this, predicate);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.backingMap.size();
            default:
                return this.backingMap.size();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (this.kind) {
            case 0:
                // Spliterator$Wrapper converts the map's j$ spliterator to a java.util one;
                // spliterator_2 returns it unconverted.
                return Spliterator$Wrapper.convert(this.backingMap.entrySpliterator());
            default:
                return Spliterator$Wrapper.convert(this.backingMap.valueSpliterator());
        }
    }

    @Override
    public final Stream stream() {
        switch (this.kind) {
            case 0:
                // Builds the j$ stream, then converts it to java.util.stream.Stream; stream_2 is
                // the unconverted form.
                return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
            default:
                return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
        }
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        switch (this.kind) {
            case 0:
                return Collection$_CC.$default$toArray(this, intFunction);
            default:
                return Collection$_CC.$default$toArray(this, intFunction);
        }
    }

    /**
     * j$-typed twin of parallelStream for callers using the j$ stream types.
     */
    @Override
    public final j$.util.stream.Stream parallelStream_2() {
        switch (this.kind) {
            case 0:
                return Collection$_CC.$default$parallelStream(this);
            default:
                return Collection$_CC.$default$parallelStream(this);
        }
    }

    @Override
    public final j$.util.stream.Stream stream_2() {
        switch (this.kind) {
            case 0:
                return Collection$_CC.$default$stream(this);
            default:
                return Collection$_CC.$default$stream(this);
        }
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        switch (this.kind) {
            case 0:
                return this.backingMap.entrySpliterator();
            default:
                return this.backingMap.valueSpliterator();
        }
    }
}
