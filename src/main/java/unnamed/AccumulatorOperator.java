/*
 * Adapts a binary long operator and a fixed delta into a LongUnaryOperator. The index chosen at
 * construction picks which AtomicLongMap helper gets the operator, the delta and the incoming
 * value: 0 goes to AtomicLongMap.c, and any other index goes to AtomicLongMap.f.
 */
package unnamed;

import com.google.common.util.concurrent.AtomicLongMap;

import j$.util.function.LongUnaryOperator$_CC;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class AccumulatorOperator implements LongUnaryOperator {
    public final int index;
    public final LongBinaryOperator operator;
    public final long delta;

    public AccumulatorOperator(LongBinaryOperator longBinaryOperator, long j, int i) {
        this.index = i;
        this.operator = longBinaryOperator;
        this.delta = j;
    }

    /**
     * Delegates to the backported default composition, so the returned operator applies this one
     * first and then the given one.
     */
    public final LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        int i = this.index;
        return LongUnaryOperator$_CC.$default$andThen(this, longUnaryOperator);
    }

    @Override
    public final long applyAsLong(long j) {
        long c;
        // Any index other than 0 falls to the second helper, so 2 or -1 behave exactly like 1.
        switch (this.index) {
        case 0:
            c = AtomicLongMap.c(this.operator, this.delta, j);
            break;
        default:
            c = AtomicLongMap.f(this.operator, this.delta, j);
            break;
        }
        return c;
    }

    public final LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        int i = this.index;
        return LongUnaryOperator$_CC.$default$compose(this, longUnaryOperator);
    }
}
