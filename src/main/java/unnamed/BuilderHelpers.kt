/*
 * Static helpers, each doing one small step of string building, size arithmetic, collection
 * updating, reflection or drawing; they keep no state and none calls another.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream as ShadedCodedOutputStream
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import java.time.OffsetDateTime
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.sequences.Sequence

abstract class BuilderHelpers {
  companion object {
    /**
     * OffsetDateTime appends in ISO-8601 form, offset included.
     */
    fun appendDateTimes(sb: StringBuilder, first: OffsetDateTime, separator: String, second: OffsetDateTime, suffix: String) {
      sb.append(first).append(separator).append(second).append(suffix)
    }

    fun addAllStrings(set: HashSet<String>, a: String, b: String, c: String, d: String) {
      set.add(a); set.add(b); set.add(c); set.add(d)
    }

    fun getBooleanFlag(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean = field[flags]

    /**
     * A varint takes 1 byte below 128, 2 below 16384 and at most 5; size 300 with 1, 2 and 3 gives
     * 2 + 6 = 8.
     */
    fun computeUInt32SizeSum(size: Int, key: Int, httpsPort: Int, locationPort: Int): Int =
      CodedOutputStream.computeUInt32SizeNoTag(size) + key + httpsPort + locationPort

    /**
     * Width 2, perspective 3, applyState 1 and scale 0.5 give (6 + 1) * 0.5 = 3.5.
     */
    fun multiplyAddScale(width: Float, perspective: Float, applyState: Float, scale: Float): Float =
      (width * perspective + applyState) * scale

    /**
     * Same sum as computeUInt32SizeSum, using Tink's shaded protobuf.
     */
    fun computeTinkUInt32SizeSum(size: Int, keyLength: Int, keyData: Int, count: Int): Int =
      ShadedCodedOutputStream.computeUInt32SizeNoTag(size) + keyLength + keyData + count

    // Unsigned and signed multiplication give the same bits.
    fun multiplyULong(a: Long, b: Long): Long = a * b

    /**
     * Stores the new wrapper in the composer's current remembered slot, so it must run while that
     * slot is being filled.
     */
    fun rememberSnackbarState(material3State: SnackbarHostState, composer: Composer): BepoSnackbarHostState =
      BepoSnackbarHostState(material3State).also(composer::updateRememberedValue)

    fun applyToCharAt(source: CharSequence, index: Int, transform: (Char) -> Any?): Any? =
      transform(source[index])

    /**
     * initSz only sets the capacity: 16, 7 and "id" return "id7".
     */
    fun concatIntIntString(initSz: Int, seg: Int, prefix: String): String =
      StringBuilder(initSz).append(prefix).append(seg).toString()

    @JvmStatic
    fun concatIntStringString(seg: Int, writer: String, prefix: String): String =
      StringBuilder(writer).append(seg).append(prefix).toString()

    @JvmStatic
    fun classNameWith(clazz: Class<*>, sb: StringBuilder, suffix: String): String =
      sb.append(clazz.name).append(suffix).toString()

    fun objectClassNameWith(instance: Any, sb: StringBuilder, suffix: String): String =
      sb.append(instance.javaClass.name).append(suffix).toString()

    fun concatMixedChar(prefix: String, a: Int, sep1: String, b: Int, sep2: Char): String =
      StringBuilder(prefix).append(a).append(sep1).append(b).append(sep2).toString()

    fun concatMixedStrings(prefix: String, a: Int, sep1: String, b: Int, sep2: String): String =
      StringBuilder(prefix).append(a).append(sep1).append(b).append(sep2).toString()

    fun concatTwo(a: String, b: String): String = a + b

    fun concatFive(prefix: String, p1: String, p2: String, p3: String, suffix: String): String =
      StringBuilder(prefix).append(p1).append(p2).append(p3).append(suffix).toString()

    /**
     * The list's text goes before first: [1, 2] and "x" give "[1, 2]x", and the builder keeps this
     * text.
     */
    fun appendListWith(first: String, last: List<*>, sb: StringBuilder): String {
      sb.append(last)
      sb.append(first)
      return sb.toString()
    }

    fun newBuilderIntString(index: Int, prefix: String, suffix: String): StringBuilder =
      StringBuilder(prefix).append(index).append(suffix)

    fun newBuilderMixed(prefix: String, a: Int, sep1: String, b: Int, sep2: String): StringBuilder =
      StringBuilder(prefix).append(a).append(sep1).append(b).append(sep2)

    /**
     * Any list already stored under key is replaced, not reused.
     */
    fun putNewList(map: MutableMap<Any, Any>, key: Any): ArrayList<Any> =
      ArrayList<Any>().also { map[key] = it }

    fun iteratorOf(mapEntry: Sequence<Any>, interpolated: String, json: (Any) -> Any, transient: String): Iterator<Any> =
      mapEntry.iterator()

    /**
     * Wraps a mutable property reference so Kotlin reflection resolves it by owner class, name and
     * JVM signature.
     */
    fun mutablePropertyOf(memberClass: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
      Reflection.mutableProperty1(MutablePropertyReference1Impl(memberClass, name, signature, flags))

    fun childFqName(annotation: String, fqName: FqName, integration: String): FqName =
      fqName.child(Name.identifier(annotation))

    fun appendColorString(value: Color, endText: String, sb: StringBuilder) {
      sb.append(value).append(endText)
    }

    /**
     * Pops the latest canvas save and puts back the size from before it, so it must pair with an
     * earlier save on the same canvas.
     */
    fun restoreCanvas(context: DrawContext, size: Size) {
      context.canvas.restore()
      context.size = size
    }

    fun appendClassName(clazz: Class<*>, sb: StringBuilder, suffix: String) {
      sb.append(clazz.name).append(suffix)
    }
  }
}
