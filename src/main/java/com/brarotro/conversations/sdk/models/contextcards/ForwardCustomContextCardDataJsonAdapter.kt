/*
 * Converts ForwardCustomContextCardData to and from a JSON object whose three properties are all
 * required and non-null. fromJson stores the value of each recognized name and throws as soon as a
 * value is JSON null. After the object closes, it throws if any of the three never appeared, and
 * only then builds the instance. toJson writes the three properties in a fixed order.
 */
package com.brarotro.conversations.sdk.models.contextcards



import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ForwardCustomContextCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForwardCustomContextCardData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "thirdPartyPayload",
        "timezone",
        "conversationParameters",
    )

    /**
     * Payload values are decoded by Moshi's adapter for Any, so nested objects become maps, arrays
     * become lists and numbers become Double.
     */
    @Suppress("PropertyName")
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "thirdPartyPayload")

    /**
     * Although its type is non-null, this adapter returns null for a JSON null, and fromJson turns
     * that null into an error.
     */
    @Suppress("PropertyName")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timezone")

    @Suppress("PropertyName")
    private val customContextCardConversationParametersAdapter: JsonAdapter<CustomContextCardConversationParameters> =
        moshi.adapter(CustomContextCardConversationParameters::class.java, emptySet(), "conversationParameters")

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(ForwardCustomContextCardData)") }

    override fun fromJson(reader: JsonReader): ForwardCustomContextCardData {
        reader.beginObject()
        var thirdPartyPayload: Map<String, Any?>? = null
        var timezone: String? = null
        var conversationParameters: CustomContextCardConversationParameters? = null
        // Unknown names are skipped along with their values. A repeated name overwrites the
        // earlier value.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // unexpectedNull builds a JsonDataException that names the property and the
                // reader's current path.
                thirdPartyPayload = mapOfStringNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "thirdPartyPayload",
                        "thirdPartyPayload",
                        reader
                    )
            }
            1 -> {
                timezone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timezone", "timezone", reader)
            }
            2 -> {
                conversationParameters = customContextCardConversationParametersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "conversationParameters",
                        "conversationParameters",
                        reader
                    )
            }
        }
        reader.endObject()
        // A null here can only mean the name was absent, since a present null has already thrown;
        // missingProperty reports which property is missing.
        return ForwardCustomContextCardData(
            thirdPartyPayload = thirdPartyPayload ?: throw Util.missingProperty(
                "thirdPartyPayload",
                "thirdPartyPayload",
                reader
            ),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            conversationParameters = conversationParameters ?: throw Util.missingProperty(
                "conversationParameters",
                "conversationParameters",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ForwardCustomContextCardData?
    ) {
        // Null input throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // gives the null-writing behavior.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thirdPartyPayload")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.thirdPartyPayload)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("conversationParameters")
        customContextCardConversationParametersAdapter.toJson(writer, value_.conversationParameters)
        writer.endObject()
    }
}
