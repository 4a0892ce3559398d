/*
 * Reads and writes WhatsAppContactEmail as a JSON object with email and type keys. fromJson tracks
 * which keys appeared in a two-bit mask. With both keys present it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor, found once by reflection and cached in
 * constructorRef. toJson always writes both keys.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WhatsAppContactEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContactEmail>() {

    /**
     * Index 0 is email and 1 is type, matching the when branches and mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContactEmail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactEmail)"

    override fun fromJson(reader: JsonReader): WhatsAppContactEmail {
        var email: String? = null
        var type: String? = null

        // Example: only email present clears bit 1, giving 0xFFFFFFFE, and bit 2 still set makes
        // the defaults constructor use the default for type. Both present gives 0xFFFFFFFC.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown keys, index -1, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, else the defaults constructor.
        if (mask == 0xFFFFFFFC.toInt()) {
            return WhatsAppContactEmail(
                email = email,
                type = type
            )
        } else {
            val localConstructor: Constructor<WhatsAppContactEmail> = run {
                var `local$delegate` = constructorRef
                if (`local$delegate` == null) {
                    // Looked up by the two String parameters plus the Int mask and
                    // DefaultConstructorMarker that Kotlin adds for default arguments.
                    `local$delegate` = WhatsAppContactEmail::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java)
                    constructorRef = `local$delegate`
                }
                `local$delegate`
            }
            return localConstructor.newInstance(email,
                                                type,
                                                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContactEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }
}
