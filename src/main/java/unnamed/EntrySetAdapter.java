/*
 * Entry-set view over a BackingMap2. map() exposes the backing map, and iteration, forEach and
 * both spliterator forms come straight from the map's own entry methods. stream, parallelStream,
 * removeIf and toArray reuse the j$ Collection$_CC default implementations, with this set as the
 * collection. The stream and spliterator methods come in pairs: one returns java.util types
 * through the Wrapper converters and the other returns the j$ types directly.
 */
package unnamed;

import j$.util.Collection$_CC;
import j$.util.Set;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class EntrySetAdapter
        extends AbstractEntrySet implements Set {

    public final BackingMap2 backingMap;

    public EntrySetAdapter(BackingMap2 backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final Map map() {
        return this.backingMap;
    }

    @Override
    public final void forEach(Consumer consumer) {
        this.backingMap.forEachEntry(consumer);
    }

    @Override
    public final Spliterator spliterator() {
        // Wraps the same entry spliterator that spliterator_2 returns unwrapped, converting it to
        // the java.util type.
        return Spliterator$Wrapper.convert(this.backingMap.entrySpliterator());
    }

    @Override
    public final Iterator iterator() {
        return this.backingMap.entryIterator();
    }

    @Override
    public final Stream parallelStream() {
        // The default builds a j$ stream over this set, and the wrapper then converts it to a
        // java.util stream.
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    // Variants returning the desugared library's own stream and spliterator types.
    @Override
    public final j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return this.backingMap.entrySpliterator();
    }
}
