/*
 * Converts WhatsAppContactUrl to and from a JSON object with the keys "url" and "type". fromJson
 * reads the keys in any order and records in a bit mask which ones appeared. If both appeared, it
 * calls the constructor directly. If either is missing, it calls the default-argument constructor
 * through reflection, so the class's own defaults fill the gaps. That constructor is looked up
 * once and cached in constructorRef, and toJson writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhatsAppContactUrlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WhatsAppContactUrl>() {

    /**
     * selectName returns the position in this list, so the order must match the when branches
     * below: "url" is 0 and "type" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

    /**
     * One String adapter serves both keys; the "url" argument is only the label given to the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WhatsAppContactUrl>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WhatsAppContactUrl)"

    @Suppress("NullabilityAnnotationMismatch")
    override fun fromJson(reader: JsonReader): WhatsAppContactUrl? {
        // Each property read clears its bit; the synthetic constructor applies defaults for the bits left set.
        var _mask = 0.inv()
        var url: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was null, so an explicit JSON
                    // null counts as present and overrides the default; a repeated key keeps its
                    // last value.
                    _mask = _mask and 1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }

                -1 -> {
                    // -1 means a key not in options; its name and value are skipped, so extra
                    // fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is ~3, with both low bits cleared. For example, {"url":"u"} leaves
        // 0xfffffffe, fails this test, and goes to the reflective path with bit 1 set, so type
        // takes its default.
        return if (_mask == 0xfffffffc.toInt()) {
            WhatsAppContactUrl(
                url = url,
                type = type
            )
        } else {
            // The parameter list (String, String, int, marker) must match the Kotlin
            // default-argument constructor; the marker is passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WhatsAppContactUrl> =
                this.constructorRef ?: WhatsAppContactUrl::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                url,
                type,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsAppContactUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written as url then type; a null field still goes to stringAdapter, and whether
        // the key stays then depends on the writer's null handling.
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
