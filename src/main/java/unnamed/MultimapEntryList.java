/*
 * Presents the entries of a LinkedListMultimap as a sequential list view. size reads the
 * multimap's count, and iteration is delegated to a MultimapListIterator starting at a given
 * index, so changes to the multimap show through. Stream, spliterator, removeIf, replaceAll, sort
 * and toArray go through the desugared library's defaults. The _2 variants return the library's
 * own types, and the plain versions convert them to java.util types.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.LinkedListMultimap;

import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.AbstractSequentialList;
import java.util.Comparator;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

@SuppressWarnings("JdkObsolete")
public final class MultimapEntryList extends AbstractSequentialList implements List {
    public final LinkedListMultimap multimap;

    public MultimapEntryList(LinkedListMultimap multimap) {
        super();
        this.multimap = multimap;
    }

    @Override
    public final int size() {
        // Reads the field on every call, so the size always reflects the current multimap.
        return multimap.size;
    }

    @Override
    public final ListIterator listIterator(int index) {
        // A new iterator on each call; AbstractSequentialList builds get, set, add and remove on
        // it, so indexed access walks links from the start position.
        return new MultimapListIterator(multimap, index);
    }

    @Override
    public final Stream parallelStream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        // These defaults work through this list's iterators, so their edits reach the multimap
        // through MultimapListIterator.
        return Collection$_CC.$default$removeIf(this, filter);
    }

    @Override
    public final void replaceAll(UnaryOperator operator) {
        List$_CC.$default$replaceAll(this, operator);
    }

    @Override
    public final void sort(Comparator c) {
        List$_CC.$default$sort(this, c);
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterator$Wrapper.convert(List$_CC.$default$spliterator(this));
    }

    @Override
    public final Stream stream() {
        return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
    }

    @Override
    public final Object[] toArray(IntFunction generator) {
        return Collection$_CC.$default$toArray(this, generator);
    }

    @Override
    public final void forEach(Consumer internalInlinedConversionConsumer) {
        Preconditions.checkNotNull(internalInlinedConversionConsumer);
        // Walks the node chain from head directly instead of using the list iterator; each element
        // handed to the consumer is a ListNode, and a null consumer throws before any node is
        // visited.
        for (ListNode node = multimap.head; node != null; node = node.next) {
            internalInlinedConversionConsumer.accept(node);
        }
    }

    @Override
    public final j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public final j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

}
