/*
 * Maps PhoneNumberDestination to a JSON object keyed "phoneNumber" and "type", and back. Reading
 * walks the object once, stores each recognized value and clears its bit in mask0. After the
 * object closes, the mask decides between the plain constructor and the reflective one that fills
 * in defaults. Writing emits both names in the same order every time.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class PhoneNumberDestinationJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<PhoneNumberDestination>() {
    /**
     * selectName returns 0 for "phoneNumber", 1 for "type" and -1 for any other name, and the when
     * branches below follow these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")
    private val singleMessageDestinationTypeAdapter: JsonAdapter<SingleMessageDestinationType> =
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<PhoneNumberDestination>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PhoneNumberDestination").append(')')
    }

    override fun fromJson(reader: JsonReader): PhoneNumberDestination {
        var phoneNumber: String? = null
        var type: SingleMessageDestinationType? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // A JSON null for phoneNumber is accepted and still clears bit 0, because the
                    // property is nullable.
                    mask0 = mask0 and (0x1 as Int).inv()
                }
                1 -> {
                    type = singleMessageDestinationTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // type is non-null in the class, so an explicit null fails here and the
                        // error reports the reader's path.
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        mask0 = mask0 and (0x2 as Int).inv()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4, which also guarantees that type was set, so the cast below
        // holds.
        return if (mask0 == -4) {
            PhoneNumberDestination(
                phoneNumber,
                type as SingleMessageDestinationType,
            )
        } else {
            // For input {"type":"PHONE_NUMBER"}, mask0 ends as -3, which leaves bit 0 set, so
            // phoneNumber gets its default null; the last argument fills the marker slot.
            val localConstructor: Constructor<PhoneNumberDestination> = this.constructorRef ?:
            PhoneNumberDestination::class.java.getDeclaredConstructor(String::class.java, SingleMessageDestinationType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                phoneNumber,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PhoneNumberDestination?) {
        // Null input is refused; callers that need nulls wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("type")
        singleMessageDestinationTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
