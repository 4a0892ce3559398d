/*
 * Reads and writes OrderBy as a JSON object with keys property and direction, and hands each value
 * to an adapter that Moshi supplies. fromJson records in a bit mask which keys appeared. When both
 * keys appeared, it builds OrderBy directly. Otherwise it calls the Kotlin default-arguments
 * constructor through reflection and caches that constructor in cachedConstructor for later calls.
 */
package com.brarotro.conversations.sdk.models.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class OrderByJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBy>() {

    /**
     * Volatile so a constructor found on one thread is seen by others; two threads may both look
     * it up, and each stores an equivalent one.
     */
    @Volatile
    @JvmField
    var cachedConstructor: Constructor<OrderBy>? = null

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("property", "direction")

    @JvmField
    val propertyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "property")

    @JvmField
    val directionAdapter: JsonAdapter<Direction> =
        moshi.adapter(Direction::class.java, emptySet(), "direction")

    override fun toString(): String = "GeneratedJsonAdapter(OrderBy)"

    override fun fromJson(reader: JsonReader): OrderBy {
        var property: String? = null
        var direction: Direction? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options: 0 is property and 1 is direction.
            // Any other key gives -1, and its name and value are discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    property = propertyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    direction = directionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; those get their defaults.
        return if (mask0 == -4) {
            OrderBy(property, direction)
        } else {
            val localConstructor: Constructor<OrderBy> = this.cachedConstructor ?: run {
                val constructor = OrderBy::class.java.getDeclaredConstructor(
                    String::class.java,
                    Direction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = constructor
                constructor
            }
            localConstructor.newInstance(property, direction, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderBy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("property")
        propertyAdapter.toJson(writer, value.property)
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)
        writer.endObject()
    }
}
