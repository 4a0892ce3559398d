/*
 * Small unrelated helpers: integer combiners, string builders, a Parcel reader, a Moshi adapter
 * lookup and a Room column-map step.
 */
package unnamed

import android.os.Parcel

import androidx.compose.ui.text.TextStyle
import androidx.room.util.TableInfo

import com.google.android.gms.dynamic.IObjectWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.ParameterizedType

/**
 * Example: value 10, offset 2, factor 3, addend 1 gives (10 - 2) * 3 + 1 = 25. Int overflow wraps
 * silently.
 */
fun scaleDifference(value: Int, offset: Int, factor: Int, addend: Int): Int =
    (value - offset) * factor + addend

/**
 * Folds the style's hash into a running hash before multiplying. The wrapping Int arithmetic is
 * expected for hash values.
 */
fun hashWithStyle(hash: Int, multiplier: Int, style: TextStyle): Int =
    (style.hashCode() + hash) * multiplier

fun hashWithString(hash: Int, multiplier: Int, text: String): Int =
    (text.hashCode() + hash) * multiplier

/** Reads an [IObjectWrapper] from the parcel and recycles the parcel. */
fun readObjectWrapperAndRecycle(parcel: Parcel): IObjectWrapper? {
    // The parcel is recycled after the read, so the caller must not touch it afterwards.
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

/** Creates an adapter for [type]; [expression] names the value in the error for a missing adapter. */
fun jsonAdapter(moshi: Moshi, type: ParameterizedType, name: String, expression: String): JsonAdapter<Any> {
    // name is passed as Moshi's field name. A null result becomes an NPE whose message names
    // expression.
    val adapter: JsonAdapter<Any>? = moshi.adapter(type, emptySet(), name)
    return adapter ?: throw NullPointerException("$expression must not be null")
}

/**
 * Mutates the builder and returns everything it holds, including any earlier content, not only the
 * appended part.
 */
fun appendAndBuild(separator: Char, text: String, builder: StringBuilder): String {
    builder.append(text)
    builder.append(separator)
    return builder.toString()
}

fun describeTables(prefix: String, first: TableInfo, middle: String, second: TableInfo): String =
    StringBuilder(prefix).append(first).append(middle).append(second).toString()

fun describeThrowable(prefix: String, error: Throwable, suffix: String): String =
    StringBuilder(prefix).append(error).append(suffix).toString()

/**
 * capacity only sizes the initial buffer. Longer contents still grow it.
 */
fun newBuilderWith(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder =
    StringBuilder(capacity).append(first).append(second).append(third).append(fourth)

/** Stores [column] under [name] and returns a new, empty set with the given [capacity]. */
fun <T> putColumnAndCreateSet(
    columns: HashMap<String, TableInfo.Column>,
    name: String,
    column: TableInfo.Column,
    capacity: Int,
): HashSet<T> {
    // A column already stored under name is overwritten.
    columns[name] = column
    return HashSet(capacity)
}
