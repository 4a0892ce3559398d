// Stand-in for the platform's servers (host side, not built into the app): JSON as plain Kotlin values.
// Objects are MutableMap<String, Any?>, arrays MutableList<Any?>, numbers Long or Double, so that the
// in-memory state can be changed in place and written back in the shapes the app's adapters read.
package standin

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

typealias Obj = MutableMap<String, Any?>
typealias Arr = MutableList<Any?>

object Json {

    // Blank text gives null here, where Moshi's readJsonValue fails with an end-of-input error on
    // an empty document.
    fun parse(text: String): Any? = if (text.isBlank()) null else mutable(JsonReader.of(Buffer().writeUtf8(text)).readJsonValue())

    fun write(value: Any?): String {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { writeValue(it, value) }
        return buffer.readUtf8()
    }

    /** A deep, changeable copy (also turns whole-numbered doubles into Long). */
    fun mutable(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to mutable(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { mutable(it) }
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }

    private fun writeValue(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Map<*, *> -> {
                writer.beginObject()
                value.forEach { (key, item) -> writer.name(key.toString()); writeValue(writer, item) }
                writer.endObject()
            }
            is List<*> -> {
                writer.beginArray()
                value.forEach { writeValue(writer, it) }
                writer.endArray()
            }
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is Enum<*> -> writer.value(value.name)
            else -> writer.value(value.toString())
        }
    }
}

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
fun Any?.asObj(): Obj = this as Obj

@Suppress("UNCHECKED_CAST")
fun Any?.asArr(): Arr = this as Arr

fun Obj.obj(key: String): Obj? = this[key] as Obj?
fun Obj.arr(key: String): Arr = this[key] as Arr? ?: ArrayList<Any?>().also { this[key] = it }
fun Obj.str(key: String): String? = this[key]?.toString()
fun Obj.long(key: String): Long? = (this[key] as Number?)?.toLong()
fun Obj.bool(key: String): Boolean? = this[key] as Boolean?

/** The objects of an array, typed. */
fun Arr.objs(): List<Obj> = map { it.asObj() }
