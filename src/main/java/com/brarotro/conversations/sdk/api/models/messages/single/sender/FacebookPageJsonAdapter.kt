/*
 * Converts FacebookPage values to and from JSON objects with the keys "id" and "type", using value
 * adapters taken from the supplied Moshi instance. fromJson tracks which keys were present in a
 * bit mask. When both keys are present it calls the plain constructor; otherwise it calls a
 * constructor found by reflection that fills in defaults, and caches that constructor in
 * constructorRef. toJson always writes both keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FacebookPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookPage>() {

    /**
     * The order of these names fixes the indices that selectName returns: 0 for "id" and 1 for
     * "type", which the when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val typeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    override fun toString(): String {
        // The capacity 34 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 12 for "FacebookPage" and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("FacebookPage").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<FacebookPage>? = null

    override fun fromJson(
        reader: JsonReader
    ): FacebookPage {
        var id: String? = null
        var type: SingleMessageSenderType? = null
        // Starts with every bit set. Reading "id" clears bit 0 and reading "type" clears bit 1, so
        // any bit still set marks a parameter that must take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit JSON null for type throws here. A type key that is missing
                    // altogether is not an error; it leaves bit 1 set so the class default is
                    // used.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. A body holding only "type" leaves the mask at -3, so
        // the else branch runs and id gets its default.
        if (mask == -4) {
            return FacebookPage(
                id = id,
                type = type as SingleMessageSenderType
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The extra Int parameter receives the mask and the marker parameter receives
                // null, so the constructor applies defaults for the set bits.
                localConstructor = FacebookPage::class.java.getDeclaredConstructor(String::class.java,
                    SingleMessageSenderType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                id, type, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FacebookPage?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The id is written even when it is null. How a null is emitted is left to stringAdapter
        // and the writer.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
