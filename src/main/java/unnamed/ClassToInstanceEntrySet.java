/*
 * Presents the entry set of a MutableClassToInstanceMap's backing map as a ForwardingSet. Size,
 * contains and removal go straight to the live entry set, while iteration and spliteration pass
 * each entry through a wrapper first. forEach, removeIf and the stream methods use the desugaring
 * library's default implementations, which run on this set's own iterator and spliterator, so they
 * also see wrapped entries.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.MutableClassToInstanceMap;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Set;
import j$.util.Set$_EL;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class ClassToInstanceEntrySet extends ForwardingSet implements Set {
    public final MutableClassToInstanceMap backingMap;

    public ClassToInstanceEntrySet(MutableClassToInstanceMap mutableClassToInstanceMap) {
        this.backingMap = mutableClassToInstanceMap;
    }

    @Override
    public final void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final java.util.Set delegate() {
        // The delegate is fetched again on every call, so the view tracks the map's current
        // contents rather than a snapshot.
        return this.backingMap.delegate().entrySet();
    }

    @Override
    public final Iterator iterator() {
        // Raw entries come from the live delegate iterator and are handed out only after passing
        // through TransformingEntryIterator.
        return new TransformingEntryIterator(delegate().iterator(), 2);
    }

    @Override
    public final Stream parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final Spliterator spliterator() {
        // Maps each element of the delegate's spliterator through IndexedFunction(20), then
        // converts the result back to a java.util Spliterator.
        return Spliterator$Wrapper.convert(SpliteratorConverter.map(Set$_EL.spliterator(delegate()), new IndexedFunction(20)));
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public final Object[] toArray() {
        // Guava's standardToArray fills the array from this set's iterator instead of the
        // delegate's toArray, so elements match what iteration returns.
        return standardToArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return standardToArray(objArr);
    }
}
