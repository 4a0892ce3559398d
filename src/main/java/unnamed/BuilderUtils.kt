/*
 * Static helpers on a companion, each doing one small job: concatenating with StringBuilder,
 * combining a hash as (hash + seed) * multiplier, adding segments to a Compose PathBuilder, or
 * null-checking parameters before starting a builder. They share no state and need no call order,
 * and they change only the objects passed in. The file-level suppressions let the code reference
 * declarations the compiler would otherwise reject as not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.os.Bundle
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import com.apollographql.apollo3.api.Optional
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.noImpl
import okio.Path

/**
 * Shared helpers for building strings, hash codes and vector paths.
 */
abstract class CoroutinesLibrarySdkBuilds {
    companion object {
        @JvmStatic
        fun hasBundleKey(bundle: Bundle?, paramName: String?, loaderClass: Class<*>, key: String?): Boolean {
            // Throws with paramName in the message if bundle is null, so the !! below is never
            // reached with a null bundle.
            Intrinsics.checkNotNullParameter(bundle, paramName)
            // The loader is set before containsKey, which can unparcel the stored data, so custom
            // Parcelable values resolve through loaderClass's loader. The bundle keeps this loader
            // for later readers.
            bundle!!.classLoader = loaderClass.classLoader
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun buildTriangle(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
            // Draws lines to (x1, y1) and (x2, y2), then close returns to the subpath start. The
            // result holds every node in the builder, including earlier ones such as the moveTo
            // that set the start.
            builder.lineTo(x1, y1)
            builder.lineTo(x2, y2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun unsupportedNothing(): KotlinNothingValueException {
            unsupported()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun hashWithDp(value: Float, seed: Int, multiplier: Int): Int {
            // Dp hashes as its Float, so value 0f, seed 7 and multiplier 31 give (0 + 7) * 31 =
            // 217. Int arithmetic wraps silently on overflow.
            return (Dp(value).hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun hashWithSet(seed: Int, multiplier: Int, set: Set<*>): Int {
            return (set.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun hashWithList(list: List<*>, seed: Int, multiplier: Int): Int {
            // An empty list hashes to 1, so seed 3 and multiplier 31 give (1 + 3) * 31 = 124. List
            // hashes depend on element order.
            return (list.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun setDpProperty(value: Float, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
            // Writes name -> Dp(value) into sequence but returns info.properties. These are the
            // same object only if the caller passed info.properties as sequence.
            sequence[name] = Dp(value)
            return info.properties
        }

        @JvmStatic
        fun removeFromEnd(vector: MutableVector<*>, offset: Int): Any? {
            // offset counts back from the end: 1 removes the last element and 2 the one before it.
            // An offset of 0 or above size gives an out-of-range index. The removed element is
            // returned.
            return vector.removeAt(vector.size - offset)
        }

        @JvmStatic
        fun concatIntPair(first: Int, second: Int, prefix: String, middle: String?): String {
            // A null middle is appended as the text null. With first 3, second 4, prefix "(" and
            // middle ", " the result is "(3, 4", and a null middle gives "(3null4".
            return StringBuilder(prefix).append(first).append(middle).append(second).toString()
        }

        @JvmStatic
        fun concatInt(value: Int, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatLong(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendLongAndSuffix(value: Long, suffix: String?, builder: StringBuilder): String {
            // Appends to the caller's builder and returns its whole contents, including any text
            // that was already there.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun concatThree(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun concatFour(first: String, second: String?, third: String?, fourth: String?): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendFragmentAndSuffix(builder: StringBuilder, fragment: Fragment?, suffix: String?): String {
            builder.append(fragment)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun concatPath(path: Path?, prefix: String): String {
            return StringBuilder(prefix).append(path).toString()
        }

        @JvmStatic
        fun checkCharsAndStartBuilder(
            sequence: CharSequence?, name: String?, other: CharSequence?, otherName: String?, start: CharSequence?
        ): StringBuilder {
            // Both checks run before anything is built, so a null sequence or other throws with
            // name or otherName. A null start still yields a builder holding null.
            Intrinsics.checkNotNullParameter(sequence, name)
            Intrinsics.checkNotNullParameter(other, otherName)
            return StringBuilder().append(start)
        }

        @JvmStatic
        fun checkFunctionAndStartBuilder(
            sequence: CharSequence?, name: String?, function: Function1<*, *>?, functionName: String?, start: CharSequence?
        ): StringBuilder {
            Intrinsics.checkNotNullParameter(sequence, name)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(start)
        }

        @JvmStatic
        fun checkFunction2AndStartBuilder(
            sequence: CharSequence?, name: String?, function: Function2<*, *, *>?, functionName: String?, start: CharSequence?
        ): StringBuilder {
            Intrinsics.checkNotNullParameter(sequence, name)
            Intrinsics.checkNotNullParameter(function, functionName)
            return StringBuilder().append(start)
        }

        @JvmStatic
        fun startBuilder(first: String?, second: String?): StringBuilder {
            // Returns the builder rather than a String, so the caller can keep appending.
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun buildRelativeTriangle(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
            // Offsets are taken from the previous point. From (0, 0), steps (10, 0) and (0, 5)
            // reach (10, 0) and then (10, 5), and close returns to the subpath start.
            builder.lineToRelative(dx1, dy1)
            builder.lineToRelative(dx2, dy2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun noFlowImpl(): KotlinNothingValueException {
            noImpl()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun invokeWithSum(a: Int, b: Int, block: (Int) -> Unit) {
            // The sum wraps on overflow: Int.MAX_VALUE plus 1 reaches block as Int.MIN_VALUE.
            block(a + b)
        }

        @JvmStatic
        fun lineToVerticalAndClose(builder: PathBuilder, x: Float, y: Float, dy: Float) {
            // Unlike the triangle helpers this returns nothing, so callers read builder.nodes
            // themselves.
            builder.lineTo(x, y)
            builder.verticalLineToRelative(dy)
            builder.close()
        }

        @JvmStatic
        fun moveToHorizontalVertical(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
            // moveTo starts a new subpath that is left open. After moveTo(2, 2), dx 4 and dy 3
            // leave the pen at (6, 5) with two open segments.
            builder.moveTo(x, y)
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy)
        }

        @JvmStatic
        fun appendOptionals(builder: StringBuilder, first: Optional<*>?, separator: String?, second: Optional<*>?, suffix: String?) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }
}
