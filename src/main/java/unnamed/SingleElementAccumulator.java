/*
 * Collects elements that are expected to number exactly one. The first is kept separately and up
 * to four more are kept in a list, so that an error can show a sample. Both add and merge throw
 * IllegalArgumentException once a sixth element arrives; merge combines partial accumulators.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;

public final class SingleElementAccumulator<T> {
    public T first;
    public ArrayList<T> rest;

    /**
     * The message lists first and every kept extra, and appends ", ..." when truncation is true;
     * for example, a to e plus one more gives <a, b, c, d, e, ...>.
     */
    public void throwTooManyElements(boolean truncation) {
        StringBuilder message = new StringBuilder("expected one element but was: <").append(this.first);
        Iterator<T> it = this.rest.iterator();
        while (it.hasNext()) {
            message.append(", ").append(it.next());
        }
        if (truncation) {
            message.append(", ...");
        }
        message.append('>');
        throw new IllegalArgumentException(message.toString());
    }

    public void add(T element) {
        // Nulls are refused because a null first is what marks the accumulator as empty.
        Preconditions.checkNotNull(element);
        if (this.first == null) {
            this.first = element;
        } else if (this.rest == null) {
            this.rest = new ArrayList<>(4);
            this.rest.add(element);
        } else if (this.rest.size() < 4) {
            this.rest.add(element);
        } else {
            throwTooManyElements(true);
        }
    }

    public SingleElementAccumulator<T> merge(SingleElementAccumulator<T> other) {
        if (this.first == null) {
            // An empty side contributes nothing, so the other accumulator is returned as is.
            return other;
        }
        if (other.first == null) {
            return this;
        }
        if (this.rest == null) {
            this.rest = new ArrayList<>();
        }
        this.rest.add(other.first);
        if (other.rest != null) {
            this.rest.addAll(other.rest);
        }
        if (this.rest.size() > 4) {
            // Trimmed to four extras before the message is built; for example, merging two
            // accumulators of three elements each gives five extras, cut to four.
            this.rest.subList(4, this.rest.size()).clear();
            throwTooManyElements(true);
        }
        return this;
    }
}
