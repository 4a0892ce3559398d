/*
 * Callers pass a StringBuilder, canvas, draw context or composer in, and these helpers mutate it
 * in place. Functions that return the same builder leave all of its earlier content intact. No
 * function keeps state between calls. The file-level Suppress lets the Updater and the
 * ComposeUiNode setters be used directly from here.
 */
@file:JvmName("ComposeHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import org.webrtc.Logging

// Small shared helpers for string building, arithmetic, paths, drawing and Compose node updates.

// String appends including ints/floats/booleans/chars
fun appendIntStrIntStr(sb: StringBuilder, i1: Int, s1: String, i2: Int, s2: String) {
    // Appends in argument order, so 2, "x", 3, "y" adds "2x3y".
    sb.append(i1)
    sb.append(s1)
    sb.append(i2)
    sb.append(s2)
}

fun appendIntStrStrStr(sb: StringBuilder, i1: Int, s1: String, s2: String, s3: String) {
    sb.append(i1)
    sb.append(s1)
    sb.append(s2)
    sb.append(s3)
}

// Basic arithmetic sequences (mul/add/sub/div)
fun scaleOffset(valueForCoord: Float, startCoord: Float, scale: Float, offset: Float): Float {
    // Maps a value relative to startCoord onto a new scale: value 5, start 2, scale 3 and offset 1
    // give (5 - 2) * 3 + 1 = 10.
    return ((valueForCoord - startCoord) * scale) + offset
}

// StringBuilder append sequence followed by an IllegalStateException
fun appendThenThrowIllegalState(sb: StringBuilder, i: Int, a1: String, a2: String, a3: String) {
    // Never returns normally; with 3, "a", "b", "c" on an empty builder the exception message is
    // "3abc".
    sb.append(i).append(a1).append(a2).append(a3)
    throw IllegalStateException(sb.toString())
}

fun solveForX(width: Float, slope: Float, startX: Float, startY: Float): Float {
    // Example: width 2, slope 3, startX 10 and startY 2 give (10 - 6) / 2 = 2; a startY of zero
    // yields infinity or NaN rather than an exception.
    return (startX - width * slope) / startY
}

fun hashFloatBits(bits: Float, seed: Int, mul: Int): Int {
    // Uses the raw IEEE bit pattern, so 0.0f and -0.0f hash differently; the Int sum and product
    // wrap silently on overflow.
    return (bits.toBits() + seed) * mul
}

fun lengthPlus(len: Int, str: String?): Int {
    // Calling toString on a null String? gives "null", so a null str counts as 4 characters.
    return str.toString().length + len
}

fun hashColor(seed: Long, other: Int, mul: Int): Int {
    // The Long is reinterpreted as the packed Color value; the sum and product wrap on Int
    // overflow.
    return (Color(seed.toULong()).hashCode() + other) * mul
}

@Composable
fun getSurfaceColor(theme: BepoTheme): Color {
    return theme.colors.material.surface
}

fun moveToPath(dx: Float, dy: Float): PathBuilder {
    val p = PathBuilder()
    p.moveTo(dx, dy)
    return p
}

fun moveLinePath(dx: Float, dy: Float, dx2: Float, dy2: Float): PathBuilder {
    val p = PathBuilder()
    p.moveTo(dx, dy)
    p.lineTo(dx2, dy2)
    return p
}

fun setFlagAndGetProperties(b: Boolean, values: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    val seq = values
    // Stores b under name in values but returns info.properties, which is a different sequence
    // unless the caller passed that same one as values.
    seq.set(name, b)
    return info.properties
}

// Get element counted from the end (size - offset)
fun getFromEnd(list: List<Any?>, offset: Int): Any? {
    // An offset of 1 returns the last element; an offset of 0, or one larger than the size, throws
    // IndexOutOfBoundsException.
    return list[list.size - offset]
}

// String concatenation variants
fun concatThree(size: Int, s1: String, s2: String): String {
    // size only presizes the builder and never changes the resulting text.
    return StringBuilder(size).append(s1).append(s2).toString()
}

fun concatFour(size: Int, s1: String, s2: String, s3: String): String {
    return StringBuilder(size).append(s1).append(s2).append(s3).toString()
}

fun concatFive(size: Int, s1: String, s2: String, s3: String, s4: String): String {
    return StringBuilder(size).append(s1).append(s2).append(s3).append(s4).toString()
}

fun concatPair(s1: String, s2: String): String {
    return StringBuilder(s1).append(s2).toString()
}

fun concatTriple(s1: String, s2: String, s3: String): String {
    return s1 + s2 + s3
}

fun concatWithList(s1: String, list: List<Any?>, s2: String): String {
    // The list goes in through its toString, so for a standard list "a", [1, 2], "b" gives "a[1,
    // 2]b".
    return StringBuilder(s1).append(list).append(s2).toString()
}

fun appendFloatAndString(sb: StringBuilder, s: String, f: Float): String {
    // The float goes in before s despite the parameter order: an empty builder with "px" and 1.5f
    // returns "1.5px", and sb keeps that content after the call.
    sb.append(f)
    sb.append(s)
    return sb.toString()
}

fun appendBoolAndChar(sb: StringBuilder, b: Boolean, c: Char): String {
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

// StringBuilder factories
fun buildStringBuilder(capacity: Int, a: String, b: String, c: String, d: String): StringBuilder {
    // builds a StringBuilder and appends several strings
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    // capacity is written into the text between c and d, so "a", "b", "c", 7, "d" yields "abc7d".
    sb.append(capacity)
    sb.append(d)
    return sb
}

fun newBuilderWith(s: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(s)
    return sb
}

// Fails with the given expression text when value is null, then starts an empty builder
fun newBuilderAfterCheck(value: String?, expression: String): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder()
}

fun builderOfFive(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder {
    return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
}

// Canvas/DrawScope restore helpers
fun restoreCanvas(startMarker: Int, canvas: android.graphics.Canvas, saveCount: Int, endMarker: Int) : Unit {
    // generic wrapper for android canvas restore sequences
    InlineMarker.finallyStart(startMarker)
    // saveCount should be a value returned by an earlier save on this canvas; every save made
    // after it is discarded.
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(endMarker)
}

fun restoreDrawContext(startMarker: Int, dc: DrawContext, previousSize: Size, endMarker: Int) : Unit {
    // drawContext restore + size reset pattern
    InlineMarker.finallyStart(startMarker)
    // Pops one save first and then puts the size back, so drawing after this uses the earlier
    // canvas state and bounds.
    dc.canvas.restore()
    dc.size = previousSize
    InlineMarker.finallyEnd(endMarker)
}

// Compose node updater helpers (wrap recurring Updater calls)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun setNodeUpdates(node: ComposeUiNode.Companion, applier: Composer, v1: MeasurePolicy, nodeApplier: Composer, v2: CompositionLocalMap) : ComposeUiNode.(Int) -> Unit {
    // Updater.set runs each setter only when the node is new or the value differs from the one
    // remembered at this slot; the returned composite-key setter is left for the caller to apply.
    Updater<ComposeUiNode>(applier).set(v1, node.SetMeasurePolicy)
    Updater<ComposeUiNode>(nodeApplier).set(v2, node.SetResolvedCompositionLocals)
    return node.SetCompositeKeyHash
}
// Debug logging with a message built from a prefix and a number
fun logDebug(number: Int, trace: String, tag: String) {
    // The number follows the prefix, so "count=" and 3 log "count=3" under tag.
    Logging.d(tag, trace + number)
}
