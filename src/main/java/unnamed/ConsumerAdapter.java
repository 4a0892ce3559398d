/*
 * Adapts a consumer of plain values so it can walk the entries of a collection view, with mode
 * choosing what is handed on. Mode 0 passes the key of a Map.Entry to the delegate. Any other mode
 * passes a Multiset.Entry, together with the delegate, to MultisetSupport.acceptEntry.
 */
package unnamed;

import com.google.common.collect.Multiset;

import j$.util.function.Consumer$_CC;

import java.util.Map;
import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int mode; // 0: passes the map entry's key to the delegate; otherwise hands the multiset entry on with the delegate
    public final Consumer delegate;

    public ConsumerAdapter(Consumer delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object o) {
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry)o;
                Object key = entry.getKey();
                this.delegate.accept(key);
                return;
            default:
                // Every non-zero mode takes this branch. An element that is not of the type the
                // mode expects fails the cast with ClassCastException.
                final Multiset.Entry multisetEntry = (Multiset.Entry)o;
                MultisetSupport.acceptEntry(this.delegate, multisetEntry);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // The desugared default runs this adapter first and the given consumer second.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
