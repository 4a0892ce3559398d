/*
 * Builds closed and half-open ranges for any Comparable type and dedicated ones for Double and
 * Float, each operator wrapping its two bounds in a new range object. It also checks that a
 * progression step is positive.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange
import kotlin.ranges.OpenEndRange

object RangeExtensions {
    @JvmStatic
    public operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = ComparableRange(this, that)
    @JvmStatic
    public operator fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> = ComparableOpenEndRange(this, that)
    @JvmStatic
    public operator fun Double.rangeTo(that: Double): ClosedFloatingPointRange<Double> = ClosedDoubleRange(this, that)
    @JvmStatic
    public operator fun Double.rangeUntil(that: Double): OpenEndRange<Double> = DoubleOpenEndRange(this, that)
    @JvmStatic
    public operator fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> = FloatRange(this, that)
    @JvmStatic
    public operator fun Float.rangeUntil(that: Float): OpenEndRange<Float> = FloatOpenEndRange(this, that)
    @JvmStatic
    fun checkStepIsPositive(isPositive: Boolean, step: Number) {
        // The caller computes the sign itself; a false flag throws IllegalArgumentException whose
        // message includes step, for example 0.
        require(isPositive) { "Step must be positive, was: $step." }
    }
}
