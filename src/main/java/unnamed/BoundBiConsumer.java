/*
 * Adapts a BiConsumer and a fixed first argument into a one-argument Consumer, with kind choosing
 * how accept forwards the call.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class BoundBiConsumer implements Consumer {
    public final int kind;
    public final BiConsumer consumer;
    public final Object target;

    public BoundBiConsumer(BiConsumer biConsumer, Object obj, int n) {
        this.kind = n;
        this.consumer = biConsumer;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 falls through the switch and calls consumer.accept(target, obj) directly. Every
        // other kind passes the same three values through ImmutableMultimap.f instead.
        switch (this.kind) {
            default: {
                ImmutableMultimap.f(this.consumer, this.target, obj);
                return;
            }
            case 0: 
        }
        this.consumer.accept(this.target, obj);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Both branches return the same default composition, so kind has no effect on andThen.
        switch (this.kind) {
            default: {
                return Consumer$_CC.$default$andThen((Consumer)this, consumer);
            }
            case 0: 
        }
        return Consumer$_CC.$default$andThen((Consumer)this, consumer);
    }
}
