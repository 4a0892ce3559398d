/*
 * Represents a half-open range of doubles for Kotlin's OpenEndRange: the start is included and the
 * end is excluded. Emptiness, equality and hashing follow the rule that all empty ranges are
 * equal. Any range whose start is not below its end counts as empty, and so does a range with a
 * NaN bound.
 */
package unnamed;

import kotlin.ranges.OpenEndRange;

public final class DoubleOpenEndRange implements OpenEndRange {

    public final double _endExclusive;
    public final double _start;

    public DoubleOpenEndRange(double start, double endExclusive) {
        this._start = start;
        this._endExclusive = endExclusive;
    }

    @Override
    public final boolean contains(Comparable comparable) {
        double value = ((Number) comparable).doubleValue();
        // Any Number is accepted and widened to double. NaN is never contained, because both
        // comparisons fail.
        return value >= this._start && value < this._endExclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DoubleOpenEndRange) {
            if (!isEmpty() || !((DoubleOpenEndRange) obj).isEmpty()) {
                DoubleOpenEndRange other = (DoubleOpenEndRange) obj;
                return this._start == other._start && this._endExclusive == other._endExclusive;
            }
            // Two empty ranges are equal whatever their bounds, so 5..<1 equals 2..<2.
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndExclusive() {
        return Double.valueOf(_endExclusive);
    }

    @Override
    public final Comparable getStart() {
        return Double.valueOf(_start);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // All empty ranges share -1, which keeps hashCode in step with equals for them.
            return -1;
        }
        return (((int) (Double.doubleToLongBits(this._start) ^ (Double.doubleToLongBits(this._start) >>> 32))) * 31) + ((int) ((Double.doubleToLongBits(this._endExclusive) >>> 32) ^ Double.doubleToLongBits(this._endExclusive)));
    }

    @Override
    public final boolean isEmpty() {
        // Written as a negation so that a NaN bound makes the range empty.
        return !(this._start < this._endExclusive);
    }

    @Override
    public final String toString() {
        return this._start + "..<" + this._endExclusive;
    }
}
