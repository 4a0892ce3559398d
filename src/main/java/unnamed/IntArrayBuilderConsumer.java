/*
 * Adapts a Guava ImmutableIntArray.Builder to IntConsumer, so each accepted int is appended to the
 * builder in call order. andThen delegates to the j$ IntConsumer default helper.
 */
package unnamed;

import com.google.common.primitives.ImmutableIntArray;

import j$.util.function.IntConsumer$_CC;

import java.util.function.IntConsumer;

public final class IntArrayBuilderConsumer implements IntConsumer {
    public final ImmutableIntArray.Builder builder;

    public IntArrayBuilderConsumer(ImmutableIntArray.Builder builder) {
        this.builder = builder;
    }

    public final IntConsumer andThen(IntConsumer intConsumer) {
        return IntConsumer$_CC.$default$andThen(this, intConsumer);
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        this.builder.add(i);
    }
}
