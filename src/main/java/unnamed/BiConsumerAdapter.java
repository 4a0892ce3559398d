/*
 * Turns a two-argument BiConsumer into a one-argument Consumer by splitting each incoming
 * pair-like object into two arguments. Kind 0 unpacks a Map.Entry here, kind 1 hands a Map.Entry
 * to a helper, and any other kind hands an ObjectPair to a helper.
 */
package unnamed;

import com.google.common.collect.Streams;

import j$.util.function.Consumer$_CC;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class BiConsumerAdapter implements Consumer {
    public final int kind;
    public final BiConsumer consumer;

    public BiConsumerAdapter(BiConsumer biConsumer, int kind) {
        this.kind = kind;
        consumer = biConsumer;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                // Unchecked casts: the kind must match the element type being consumed, or
                // ClassCastException is thrown.
                Map.Entry entry = (Map.Entry) object;
                Object k = entry.getKey();
                Object v = entry.getValue();
                consumer.accept(k, v);
                return;
            case 1:
                EntryConsumers2.acceptEntry(consumer, (Map.Entry) object);
                return;
            default:
                Streams.e(consumer, (ObjectPair) object);
                return;
        }
    }

    /**
     * Uses the desugared default, so the result runs this consumer and then the given one.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
