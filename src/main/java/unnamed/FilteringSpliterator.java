/*
 * Wraps a source spliterator and passes on only the elements that satisfy a predicate. It acts as
 * its own Consumer: tryAdvance hands itself to the source, accept stores the element in the shared
 * field pending, and the predicate is then tested against that field. Splitting wraps each
 * split-off part in a new filter with the same predicate. An instance keeps per-element state in
 * pending, so one instance should be advanced from one thread at a time.
 */
package unnamed;

import com.google.common.base.Preconditions;

import j$.util.Spliterator;
import j$.util.function.Consumer$_CC;

import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class FilteringSpliterator<T> implements Spliterator<T>, Consumer<T> {
    public final Predicate<? super T> predicate;
    /**
     * Holds the element the source just delivered through accept; it is null again once tryAdvance
     * finishes with it.
     */
    public T pending;
    public final Spliterator<T> spliterator;

    public FilteringSpliterator(Spliterator<T> spliterator, Predicate<? super T> predicate) {
        this.spliterator = spliterator;
        this.predicate = predicate;
        this.pending = null;
    }

    public final Consumer<T> andThen(Consumer<? super T> consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override // java.util.Spliterator
    public final int characteristics() {
        // Keeps only the source characteristic bits that fall inside this mask.
        return this.spliterator.characteristics() & 0x115;
    }

    @Override // java.util.Spliterator
    public final long estimateSize() {
        // Filtering removes an unknown number of elements, so half the source estimate is a guess:
        // 10 becomes 5, and 1 becomes 0.
        return this.spliterator.estimateSize() / 2;
    }

    @Override // java.util.Spliterator
    public final Comparator<? super T> getComparator() {
        return this.spliterator.getComparator();
    }

    @Override // java.util.Spliterator
    public final boolean tryAdvance(Consumer<? super T> consumer) {
        while (true) {
            // Each pass pulls one source element into pending; a false result means the source is
            // exhausted, and elements that fail the predicate cause another pass.
            if (!this.spliterator.tryAdvance(this)) {
                return false;
            }
            try {
                if (this.predicate.test(this.pending)) {
                    consumer.accept(this.pending);
                    return true;
                }
            } finally {
                // Clearing in finally drops the reference even when the predicate or the consumer
                // throws.
                this.pending = null;
            }
        }
    }

    @Override // java.util.Spliterator
    public final Spliterator<T> trySplit() {
        Spliterator<T> trySplit = this.spliterator.trySplit();
        // A source that cannot split leaves the filter unsplit as well.
        if (trySplit == null) {
            return null;
        }
        Preconditions.checkNotNull(trySplit);
        Predicate<? super T> predicate = this.predicate;
        Preconditions.checkNotNull(predicate);
        return new FilteringSpliterator(trySplit, predicate);
    }

    @Override // java.util.function.Consumer
    public final void accept(T value) {
        this.pending = value;
    }
}
