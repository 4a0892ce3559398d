/*
 * Converts an EmailDestination to and from a JSON object with "email" and "type" keys through
 * Moshi. fromJson reads the object once, passes each known key's value to a per-field adapter and
 * records which keys it saw in an int mask. The mask then chooses between the plain constructor
 * and a cached reflected constructor that fills in any missing property with its default. toJson
 * writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EmailDestinationJsonAdapter(moshi: Moshi) : JsonAdapter<EmailDestination>() {

    /**
     * Positions here must match the when branches in fromJson: 0 is email and 1 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )

    private val typeAdapter: JsonAdapter<SingleMessageDestinationType> = 
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    /**
     * This cache has no lock, so concurrent first calls may each do the lookup, which only repeats
     * work.
     */
    @Volatile
    private var constructorRef: Constructor<EmailDestination>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmailDestination)"

    override fun fromJson(reader: JsonReader): EmailDestination {
        reader.beginObject()
        var mask: Int = -1
        var email: String? = null
        var type: SingleMessageDestinationType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value. If a known key appears
                    // twice, the later value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for type throws with the reader's path, while a missing type is
                    // left to the constructor default.
                    type = typeAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffd.toInt() 
                }
            }
        }
        reader.endObject()

        // A cleared bit marks a property read from JSON; any set bit leaves it to the constructor default
        return if (mask == 0xfffffffc.toInt()) {
            EmailDestination(email, type as SingleMessageDestinationType)
        } else {
            // Example: {"email":"a"} leaves mask at 0xfffffffe with bit 1 still set, so the
            // constructor supplies the default for type.
            val localConstructor: Constructor<EmailDestination> = constructorRef ?: EmailDestination::class.java.getDeclaredConstructor(
                String::class.java, SingleMessageDestinationType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(email, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailDestination?) {
        if (value_ == null) {
            // Only non-null values are accepted; nullable callers must wrap the adapter in
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        
        writer.endObject()
    }
}
