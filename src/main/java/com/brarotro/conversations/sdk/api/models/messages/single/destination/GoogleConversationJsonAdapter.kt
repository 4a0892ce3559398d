/*
 * Maps a GoogleConversation to and from a JSON object with "id" and "type" keys. During fromJson,
 * unknown keys are skipped and each known key clears one bit of a mask. After endObject the mask
 * decides whether the direct constructor can be used or whether the reflected defaulting
 * constructor must fill the gaps. That constructor is resolved once and kept in a volatile field.
 * toJson never omits a key itself and writes id before type.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoogleConversationJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleConversation>() {

    /**
     * The order of these names defines the selectName indices 0 and 1 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val typeAdapter: JsonAdapter<SingleMessageDestinationType> = 
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    /**
     * The value is written once found, and a concurrent lookup would only resolve the same
     * constructor again.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleConversation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoogleConversation)"

    override fun fromJson(reader: JsonReader): GoogleConversation {
        reader.beginObject()
        var mask: Int = -1
        var id: String? = null
        var type: SingleMessageDestinationType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null throws with the reader's path, but leaving type out entirely
                    // keeps GOOGLE_CONVERSATION.
                    type = typeAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffd.toInt() 
                }
            }
        }
        reader.endObject()

        // A cleared bit marks a property read from JSON; any set bit leaves it to the constructor default
        return if (mask == 0xfffffffc.toInt()) {
            // Example: {"id":"x","type":...} clears bits 0 and 1, leaving 0xfffffffc, so no
            // reflection is needed.
            GoogleConversation(id, type as SingleMessageDestinationType)
        } else {
            // The trailing int carries the mask, and the marker argument is passed as null.
            val localConstructor: Constructor<GoogleConversation> = constructorRef ?: GoogleConversation::class.java.getDeclaredConstructor(
                String::class.java, SingleMessageDestinationType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(id, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleConversation?) {
        if (value_ == null) {
            // Writing a null value needs the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        
        writer.endObject()
    }
}
