/*
 * Groups small inline helpers with no shared state: closing Compose groups and nodes while
 * reporting whether a trace is running, integer arithmetic for offsets and proportional sizes,
 * building vector paths, and appending values to a StringBuilder before returning its text.
 * Callers pass in every object the helpers change, so builders, lists, maps and composers are
 * mutated in place and keep what was added.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.webrtc.Logging

public object ComposeUtils {
    /**
     * Closes the replace group and then the node, in that order; the Boolean returned says only
     * whether a composition trace is running.
     */
    inline fun finishGroupAndTrace(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Any result of block is discarded; only the tracing state is returned.
     */
    inline fun invokeScoped(composer: Composer, changed: Int, block: (Composer, Int) -> Unit): Boolean {
        block(composer, changed)
        return isTraceInProgress()
    }

    /**
     * Integer division truncates, for example h=100, height=40, it=2 gives 30; a taller placeable
     * gives a negative value and it=0 throws ArithmeticException.
     */
    inline fun widthFilter(p: Placeable, h: Int, it: Int): Int {
        return (h - p.height) / it
    }

    /**
     * Like invokeScoped, but the node is ended after block runs and before tracing is checked.
     */
    inline fun sideEffectAndApyScoped(composer: Composer, par: Int, block: (Composer, Int) -> Unit): Boolean {
        block(composer, par)
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Multiplying before dividing keeps precision, for example 3*100/40 = 7 plus previous; a large
     * product can overflow Int.
     */
    inline fun evalFoId(size: Int, totalWidth: Int, chartWidth: Int, previous: Int): Int {
        return size * totalWidth / chartWidth + previous
    }

    /**
     * Measures the child and appends the result to the caller's list, then returns the running
     * weight total.
     */
    inline fun holeToPlaceable(measuredChildIndex: Measurable, coordinates: Constraints, costs: ArrayList<Placeable>, accuWeight: Int, weight: Int): Int {
        costs.add(measuredChildIndex.measure(coordinates))
        return accuWeight + weight
    }

    /**
     * Same arithmetic as widthFilter but uses the placeable's width.
     */
    inline fun child(p: Placeable, h: Int, offset: Int): Int {
        return (h - p.width) / offset
    }

    /**
     * For example a list of 4, event 3 and size 2 gives 14.
     */
    inline fun click(list: List<*>, event: Int, size: Int): Int {
        return list.size * event + size
    }

    /**
     * cx and cy are offsets from the start point, so a start of (10,10) and an offset of (5,0) end
     * the line at (15,10).
     */
    inline fun aLineToRelative(startX: Float, startY: Float, cx: Float, cy: Float): PathBuilder {
        val path: PathBuilder
        path = PathBuilder()
        path.moveTo(startX, startY)
        path.lineToRelative(cx, cy)
        return path
    }

    /**
     * Wraps the field number in a protobuf tag annotation, attaches it as a property, and finishes
     * the passed builder.
     */
    @JvmStatic
    inline fun withProtobufTag(fieldNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(fieldNumber).build()).build()
    }

    /**
     * Only chars is appended, and the returned text includes whatever the builder already held.
     */
    inline fun appendCharSequenceAndStringBuilderToString(chars: Char, message: String, builder: StringBuilder): String {
        builder.append(chars)
        return builder.toString()
    }

    /**
     * The character comes last even though it is the middle parameter: ("a", '!', "b") gives
     * "ab!".
     */
    inline fun appendWithTrailingChar(event: String, transitionDuration: Char, sides: String): String {
        return StringBuilder(event).append(sides).append(transitionDuration).toString()
    }

    /**
     * For example ("x", 5, ':') gives "x5:".
     */
    inline fun initializeAttrsAndRead(name: String, prefix: Int, suffix: Char): String {
        return StringBuilder(name).append(prefix).append(suffix).toString()
    }

    /**
     * The Float uses StringBuilder's float formatting, so 1.5 and 'f' append "1.5f".
     */
    inline fun StringBuilder.addToFavoritesAndToast(validate: Float, classListOf: Char): String {
        append(validate)
        append(classListOf)
        return toString()
    }

    inline fun getClockAfterUpdate(layoutNode: StringBuilder, i: Int, suffix: Char): String {
        layoutNode.append(i)
        layoutNode.append(suffix)
        return layoutNode.toString()
    }

    @JvmStatic
    inline fun appendIntString(timeZoneText: StringBuilder, chartValue: Int, attrs: String): String {
        timeZoneText.append(chartValue)
        timeZoneText.append(attrs)
        return timeZoneText.toString()
    }

    inline fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    /**
     * The Boolean is appended as "true" or "false".
     */
    inline fun appendBooleanAndString(builder: StringBuilder, flag: Boolean, suffix: String): String {
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    inline fun abortAnimation(hide: String, middle: String, end: String): StringBuilder {
        return StringBuilder(hide).append(middle).append(end)
    }

    inline fun appendTypeMarker(name: String, marker: SimpleTypeMarker, current: String): StringBuilder {
        return StringBuilder(name).append(marker).append(current)
    }

    /**
     * Replaces any list already stored under key and returns the new empty list, which the caller
     * fills while it stays in the map.
     */
    inline fun <T> sum(valueList: LinkedHashMap<T, ArrayList<T>>, key: T): ArrayList<T> {
        val sum = ArrayList<T>()
        valueList.put(key, sum)
        return sum
    }

    /**
     * Adds a relative reflective curve, closes the subpath, and returns all of the builder's
     * nodes, not just the new ones.
     */
    inline fun addToPath(start: PathBuilder, startX: Float, startY: Float, cx: Float, cy: Float): List<PathNode> {
        start.reflectiveCurveToRelative(startX,startY,cx,cy)
        start.close()
        return start.nodes
    }

    /**
     * f is noinline because it is passed to apply as a value instead of being called inline.
     */
    @JvmStatic
    inline fun updateRememberedAndApply(port: Int, binding: Composer, size: Int, noinline f: (Composer, Int) -> Unit) {
        binding.updateRememberedValue(port)
        binding.apply(size, f)
    }

    inline fun sideEffectAndApy(composer: Composer, par: Int, block: (Composer, Int) -> Unit) {
        block(composer, par)
        composer.endNode()
    }

    /**
     * Throws for any non-null argument and returns normally only for null.
     */
    inline fun aShare(message: Any?) {
        if(message != null) {
            throw ClassCastException()
        }
    }

    /**
     * delegate is used as the log tag, and tag plus s form the message.
     */
    inline fun Valid(tag: String, s: String, delegate: String) {
        Logging.d(delegate, StringBuilder(tag).append(s).toString())
    }

    /**
     * The Dp is appended in its own text form before string.
     */
    inline fun popOne(breakStartTime: StringBuilder, string: String, value: Dp) {
        breakStartTime.append(value.toString())
        breakStartTime.append(string)
    }

}
