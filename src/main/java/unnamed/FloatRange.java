/*
 * A closed range of floats from start to end, inclusive at both ends, exposed through Kotlin's
 * floating-point range interface. The interface's Comparable arguments are treated as Numbers and
 * compared as float values.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class FloatRange implements ClosedFloatingPointRange {
    public final float start;
    public final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Comparable contains) {
        float containsValue = ((Number) contains).floatValue();
        // Both ends count, e.g. 1..3 contains both 1 and 3; a NaN value is never contained because
        // every comparison with NaN is false.
        return start <= containsValue && containsValue <= end;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FloatRange) {
            // Any two empty ranges are equal, e.g. 5..1 equals 2..0; this matches hashCode, which
            // returns -1 for every empty range.
            if (isEmpty() && ((FloatRange) o).isEmpty()) {
                return true;
            }
            FloatRange floatRange = (FloatRange) o;
            return start == floatRange.start && end == floatRange.end;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return end;
    }

    @Override
    public final Comparable getStart() {
        return start;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : Float.hashCode(start) * 31 + Float.hashCode(end);
    }

    @Override
    public final boolean isEmpty() {
        // Written as !(start <= end) rather than start > end, so a NaN bound also makes the range
        // empty.
        return !(start <= end);
    }

    @Override
    public final boolean lessThanOrEquals(Comparable lessThanOrEquals, Comparable lessThan) {
        return ((Number) lessThanOrEquals).floatValue() <= ((Number) lessThan).floatValue();
    }

    @Override
    public final String toString() {
        return start + ".." + end;
    }
}
