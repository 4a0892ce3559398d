/*
 * Converts ViberBot values to and from JSON objects with the keys "id" and "type", using per-field
 * adapters taken from the Moshi instance given to the constructor. fromJson records in a bit mask
 * which keys it read, then builds the object either through the plain constructor or through a
 * reflective constructor that fills in Kotlin defaults. toJson always writes both keys, in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ViberBotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val singleMessageDestinationTypeAdapter: JsonAdapter<SingleMessageDestinationType> =
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ViberBot>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViberBot)"

    public override fun fromJson(reader: JsonReader): ViberBot {
        var id: String? = null
        var type: SingleMessageDestinationType? = null
        // Every bit starts set. Reading "id" clears bit 0 and reading "type" clears bit 1, so any
        // bit still set marks a parameter that must take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    type = this.singleMessageDestinationTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        // This equals -4 only when both keys were read. For example, JSON with only "type" leaves
        // mask0 at -3, with bit 0 still set, so the else branch lets id take its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            ViberBot(
                id = id,
                type = type!!
            )
        } else {
            // This constructor takes the two fields, the mask and a marker argument. It is looked
            // up once and kept in the volatile field, which makes it visible to later calls on any
            // thread.
            val localConstructor: Constructor<ViberBot> = this.constructorRef ?:
                    ViberBot::class.java.getDeclaredConstructor(String::class.java,
                            SingleMessageDestinationType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(id, type, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ViberBot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        this.singleMessageDestinationTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
