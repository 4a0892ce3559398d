/*
 * A collection view over a backing object whose type is chosen by kind, c0 for kind 0 and k for
 * any other value, that also implements the desugared j$ Collection interface. Size, clear,
 * contains and iteration delegate to the backing object, so the view reflects it and writes
 * through to it. The stream, forEach and toArray(IntFunction) methods fall back to default
 * implementations built on this view's iterator, so they see the same elements.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.k;
import com.google.common.collect.c0;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class WrappedCollectionView extends AbstractCollection implements Collection {

    /**
     * 0 casts backing to c0, and any other value casts it to k, so a backing object of the wrong
     * type throws ClassCastException on first use.
     */
    public final int kind;
    public final Object backing;

    public WrappedCollectionView(Object backing, int kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final Stream parallelStream() {
        // Both branches are identical; kind makes no difference to the stream methods, forEach or
        // toArray(IntFunction).
        switch (this.kind) {
            case 0:
                return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
            default:
                return Stream$Wrapper.convert(Collection$_CC.$default$parallelStream(this));
        }
    }

    @Override
    public final Stream stream() {
        switch (this.kind) {
            case 0:
                return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
            default:
                return Stream$Wrapper.convert(Collection$_CC.$default$stream(this));
        }
    }

    @Override
    public final void clear() {
        // Clearing the view clears the backing object itself, not a copy.
        switch (this.kind) {
            case 0:
                ((c0) this.backing).clear();
                return;
            default:
                ((k) this.backing).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is answered by the backing object's containsValue rather than by iterating
        // the view.
        switch (this.kind) {
            case 0:
                return ((c0) this.backing).containsValue(obj);
            default:
                return ((k) this.backing).containsValue(obj);
        }
    }

    @Override
    public final void forEach(Consumer consumer) {
        switch (this.kind) {
            default:
                Iterable$_CC.$default$forEach(this, consumer);
                return;
            case 0:
                Iterable$_CC.$default$forEach(this, consumer);
        }
    }

    @Override
    public boolean isEmpty() {
        // Only kind 1 asks the backing object directly. Kind 0 uses AbstractCollection.isEmpty,
        // which checks whether size() is zero and so still reaches c0.size.
        switch (this.kind) {
            case 1:
                return ((k) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 1 iterates through a new CacheIterator over the backing object, created
                // with the argument 2.
                return ((c0) this.backing).valuesIterator();
            default:
                return new CacheIterator((k) this.backing, 2);
        }
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        // Kind 0 falls through to the default removeIf, which removes matches through the
        // iterator. Any other kind null-checks the predicate, wraps it in a PredicateFunction and
        // lets the backing object remove all matches in a single call.
        switch (this.kind) {
            default: {
                Preconditions.checkNotNull(predicate);
                PredicateFunction predicateFunction = new PredicateFunction(predicate, 1);
                return ((k) this.backing).j(predicateFunction);
            }
            case 0: 
        }

        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((c0) this.backing).size();
            default:
                return ((k) this.backing).size();
        }
    }

    @Override
    public final Spliterator spliterator() {
        // Kind 0 uses the backing object's own spliterator, while kind 1 builds a default
        // spliterator over this view.
        switch (this.kind) {
            case 0:
                // Spliterator$Wrapper converts the j$ spliterator into a java.util one.
                return Spliterator$Wrapper.convert(((c0) this.backing).valuesSpliterator());
            default:
                return Spliterator$Wrapper.convert(Collection$_CC.$default$spliterator(this));
        }
    }

    /**
     * The Compat methods return the desugared j$ types directly, whereas the java.util versions
     * above wrap the same results.
     */
    @Override
    public final j$.util.stream.Stream parallelStreamCompat() {
        switch (this.kind) {
            case 0:
                return Collection$_CC.$default$parallelStream(this);
            default:
                return Collection$_CC.$default$parallelStream(this);
        }
    }

    @Override
    public final j$.util.Spliterator spliteratorCompat() {
        switch (this.kind) {
            case 0:
                return ((c0) this.backing).valuesSpliterator();
            default:
                return Collection$_CC.$default$spliterator(this);
        }
    }

    @Override
    public final j$.util.stream.Stream streamCompat() {
        switch (this.kind) {
            case 0:
                return Collection$_CC.$default$stream(this);
            default:
                return Collection$_CC.$default$stream(this);
        }
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        switch (this.kind) {
            default: {
                return Collection$_CC.$default$toArray(this, intFunction);
            }
            case 0: {
                return Collection$_CC.$default$toArray(this, intFunction);
            }
        }
    }

    @Override
    public Object[] toArray() {
        switch (this.kind) {
            // Kind 1 passes this view to k.a and returns the array from that result. Kind 0 uses
            // the iterator-based copy from AbstractCollection.
            case 1:
                return k.a(this).toArray();
            default:
                return super.toArray();
        }
    }

    @Override
    public Object[] toArray(Object[] arrobject) {
        switch (this.kind) {
            case 1:
                // Splits by kind the same way as toArray(), with the supplied array passed along
                // in both branches.
                return k.a(this).toArray(arrobject);
            default:
                return super.toArray(arrobject);
        }
    }

}
