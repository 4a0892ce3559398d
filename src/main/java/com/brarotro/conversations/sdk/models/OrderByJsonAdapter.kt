/*
 * Moshi adapter that reads and writes OrderBy as a JSON object with "property" and "direction"
 * keys. fromJson records which keys appeared in a bit mask. When both appear it calls the primary
 * constructor; otherwise it calls a reflected synthetic constructor that applies Kotlin defaults
 * to the missing ones. That constructor is looked up once and cached. toJson always writes both
 * keys and throws on a null OrderBy.
 */
package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderByJsonAdapter(moshi: Moshi) : JsonAdapter<OrderBy>() {
    /**
     * selectName returns 0 for "property" and 1 for "direction", matching the branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("property", "direction")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "property"
    )
    private val nullableDirectionAdapter: JsonAdapter<Direction?> = moshi.adapter(
        Direction::class.java, emptySet(), "direction"
    )

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderBy>? = null

    override fun toString() = "GeneratedJsonAdapter(OrderBy)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): OrderBy {
        reader.beginObject()
        // Each bit still set marks a property absent from the JSON, to be filled by its default.
        var bitMask = -1

        var property: String? = null
        var direction: Direction? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    property = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks "property" as present.
                    bitMask = bitMask and 1.inv()
                }
                1 -> {
                    direction = nullableDirectionAdapter.fromJson(reader)
                    bitMask = bitMask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0 and 1 leaves -4, meaning both keys were read and no
        // defaults are needed.
        if (bitMask == -4) {
            return OrderBy(property, direction)
        } else {
            val localConstructor = constructorRef
                ?: (OrderBy::class.java.getDeclaredConstructor(
                    String::class.java,
                    Direction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it })
            // The mask tells the synthetic constructor which arguments to default; the trailing
            // null fills its marker parameter.
            return localConstructor.newInstance(
                property,
                direction,
                bitMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderBy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property or direction is still written, through the nullable adapters.
        writer.beginObject()
        writer.name("property")
        nullableStringAdapter.toJson(writer, value_.property)
        writer.name("direction")
        nullableDirectionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
