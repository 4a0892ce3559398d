/*
 * Reads and writes a FacebookUser as a JSON object with "id" and "type". Each key that fromJson
 * recognises clears one bit of a mask that starts at -1. If every bit is cleared it calls the
 * ordinary constructor. Otherwise it passes the mask to a constructor found by reflection, and
 * that constructor substitutes the Kotlin defaults for the properties that were not read. toJson
 * emits id and then type, using the same two field adapters.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacebookUserJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookUser>() {

    /**
     * Index 0 maps to id and index 1 maps to type in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val typeAdapter: JsonAdapter<SingleMessageDestinationType> = 
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    /**
     * The reflected constructor is stored after the first lookup. Racing threads can only repeat
     * that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookUser)"

    override fun fromJson(reader: JsonReader): FacebookUser {
        reader.beginObject()
        var mask: Int = -1
        var id: String? = null
        var type: SingleMessageDestinationType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here because id is nullable, and it still counts as
                    // read.
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Only a JSON null type fails. A missing type falls back to
                    // FACEBOOK_MESSENGER_USER.
                    type = typeAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffd.toInt() 
                }
            }
        }
        reader.endObject()

        // A cleared bit marks a property read from JSON; any set bit leaves it to the constructor default
        return if (mask == 0xfffffffc.toInt()) {
            // The cast holds because bit 1 is cleared only after a non-null type has been read.
            FacebookUser(id, type as SingleMessageDestinationType)
        } else {
            // Example: {} keeps mask at -1, so id becomes null and type becomes
            // FACEBOOK_MESSENGER_USER. The parameter list must match the property order and be
            // followed by the int mask and the marker.
            val localConstructor: Constructor<FacebookUser> = constructorRef ?: FacebookUser::class.java.getDeclaredConstructor(
                String::class.java, SingleMessageDestinationType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(id, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookUser?) {
        if (value_ == null) {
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
