/*
 * Holds a half-open float range [start, endExclusive) for Kotlin's OpenEndRange. Equality and
 * hashing treat every empty range as one value.
 */
package unnamed;

import kotlin.ranges.OpenEndRange;

public final class FloatOpenEndRange implements OpenEndRange {
    public final float start;
    public final float endExclusive;

    public FloatOpenEndRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean contains(Comparable comparable) {
        float value = ((Number) comparable).floatValue();
        // With range 1..<2, the value 1.0 is contained and 2.0 is not; a NaN value fails both
        // comparisons and is never contained.
        return value >= this.start && value < this.endExclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatOpenEndRange) {
            // Any two empty ranges compare equal whatever their bounds, for example 5..<5 and
            // 3..<1.
            return isEmpty() && ((FloatOpenEndRange) obj).isEmpty() || (this.start == ((FloatOpenEndRange) obj).start && this.endExclusive == ((FloatOpenEndRange) obj).endExclusive);
        }
        return false;
    }

    @Override
    public final Comparable getEndExclusive() {
        return Float.valueOf(this.endExclusive);
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode in step with the empty-range rule
        // in equals.
        return isEmpty() ? -1 : (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endExclusive);
    }

    @Override
    public final boolean isEmpty() {
        // Written as a negation, so a NaN bound makes the range empty.
        return !(this.start < this.endExclusive);
    }

    @Override
    public final String toString() {
        return this.start + "..<" + this.endExclusive;
    }
}
