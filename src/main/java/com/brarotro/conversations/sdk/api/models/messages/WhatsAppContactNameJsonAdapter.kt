/*
 * Maps WhatsAppContactName to a JSON object whose keys are the snake_case names first_name,
 * last_name and formatted_name rather than the property names. fromJson reads those keys in any
 * order and marks each one present in a three-bit mask. It builds the object directly when all
 * three appear and through the Kotlin defaults constructor otherwise, caching that constructor
 * after the first reflective lookup. toJson writes all three keys back under the same snake_case
 * names.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WhatsAppContactNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContactName>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "formatted_name"
    )

    /**
     * One String adapter serves all three properties; firstName is only the property name given to
     * Moshi for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContactName>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactName)"

    override fun fromJson(reader: JsonReader): WhatsAppContactName {
        var firstName: String? = null
        var lastName: String? = null
        var formattedName: String? = null

        // Example: only last_name present clears bit 2, giving 0xFFFFFFFD, and bits 1 and 4 then
        // make firstName and formattedName take their defaults. All three present gives
        // 0xFFFFFFF8, the case that constructs directly.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    formattedName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor, else the defaults constructor.
        if (mask == 0xFFFFFFF8.toInt()) {
            return WhatsAppContactName(
                firstName = firstName,
                lastName = lastName,
                formattedName = formattedName
            )
        } else {
            val localConstructor: Constructor<WhatsAppContactName> = run {
                var `local$delegate` = constructorRef
                if (`local$delegate` == null) {
                    // Three String parameters plus the Int mask and DefaultConstructorMarker make
                    // up the Kotlin defaults constructor.
                    `local$delegate` = WhatsAppContactName::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        DefaultConstructorMarker::class.java)
                    constructorRef = `local$delegate`
                }
                `local$delegate`
            }
            return localConstructor.newInstance(firstName,
                                                lastName,
                                                formattedName,
                                                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContactName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written under their JSON names, not the property names, so the written keys are
        // the same ones fromJson selects.
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("formatted_name")
        stringAdapter.toJson(writer, value_.formattedName)

        writer.endObject()
    }
}
