/*
 * Splits a source iterable into consecutive lists of a fixed size, building a new partition
 * iterator each time it is iterated. Kind 0 leaves the last list short, and any other kind pads it
 * with nulls. For example, five items in size 2 give [a,b],[c,d],[e] or [a,b],[c,d],[e,null].
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class Partitions extends FluentIterable {
    public final int kind;
    public final Iterable source;
    public final int size;

    public Partitions(Iterable source, int size, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.size = size;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return Iterators.partition(source.iterator(), size);
            default:
                return Iterators.paddedPartition(source.iterator(), size);
        }
    }
}
