/*
 * Reads and writes WhatsAppContactEmail as a JSON object with keys email and type. fromJson
 * records the keys it sees in a two-bit mask. When both keys appear it uses the plain constructor.
 * Otherwise it hands the mask to the default-argument constructor, which it finds by reflection
 * once and caches, so each missing field becomes null.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WhatsAppContactEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsAppContactEmail>() {
    /**
     * Index 0 is email and clears mask bit 1; index 1 is type and clears bit 2, matching the order
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "email")

    @Volatile
    private var cachedConstructor: Constructor<WhatsAppContactEmail>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WhatsAppContactEmail").append(')') }

    override fun fromJson(reader: JsonReader): WhatsAppContactEmail {
        var mask0 = -1
        var email: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Keys other than email and type are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits cleared, so it holds only when both keys appeared,
        // even with null values; with only email present, mask0 ends at 0xfffffffe and type falls
        // back to its null default.
        if (mask0 == 0xfffffffc.toInt()) {
            return WhatsAppContactEmail(
                email = email,
                type = type
            )
        }
        // The parameter list must match the constructor's fields in order, followed by the int
        // mask and the marker, or the lookup throws.
        val localConstructor: Constructor<WhatsAppContactEmail> = this.cachedConstructor ?:
        WhatsAppContactEmail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.cachedConstructor = it }
        return localConstructor.newInstance(
            email,
            type,
            mask0,
            null
        )
    }

    /**
     * A null value throws, and both keys are always written, with null fields left to the writer's
     * null handling.
     */
    override fun toJson(writer: JsonWriter, `value`: WhatsAppContactEmail?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, `value`.email)
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.endObject()
    }
}
