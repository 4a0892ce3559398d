/*
 * Reads and writes CallsInboundContent.Text as a JSON object with one optional text key, and skips
 * any other keys. fromJson records in a one-bit mask whether text appeared. If it did, the normal
 * constructor is used. Otherwise the defaults constructor, looked up once and cached in
 * constructorRef, receives the mask.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [CallsInboundContent.Text], with its single nullable `text` property.
 */
class CallsInboundContent_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallsInboundContent.Text>() {

    /**
     * Volatile keeps the cached constructor visible across threads; concurrent first reads may
     * each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CallsInboundContent.Text>? = null

    /**
     * Index 0 returned by selectName pairs with bit 1 in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): CallsInboundContent.Text {
        reader.beginObject()
        var text: String? = null
        // The bit stays set when "text" is missing, so its default value is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    // Ignored.
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this branch means the text key was read, even if its
        // value was JSON null.
        if (mask0 == -2) {
            return CallsInboundContent.Text(text)
        }
        // "text" was missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<CallsInboundContent.Text> = this.constructorRef
            ?: CallsInboundContent.Text::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
        // Example: {} leaves mask0 at -1 with bit 0 set, so text takes its default, null; the
        // trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(text, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CallsInboundContent.Text?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // text is always named; a null value is kept or dropped depending on the writer's
        // serializeNulls setting.
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallsInboundContent.Text)"
}
