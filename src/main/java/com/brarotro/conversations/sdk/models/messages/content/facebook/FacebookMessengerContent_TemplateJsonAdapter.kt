/*
 * Reads and writes FacebookMessengerContent.Template as a JSON object with a nested template
 * payload and a tag. Each value is handed to an adapter fetched from the Moshi instance. fromJson
 * records the keys it saw in a two-bit mask. It calls the constructor directly only when both keys
 * were present, and otherwise calls the cached default-argument constructor, which fills in
 * defaults. toJson writes payload and then tag.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.FacebookTemplatePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FacebookMessengerContent_TemplateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookMessengerContent.Template>() {
    /**
     * Index 0 is payload and index 1 is tag, and fromJson's branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "payload",
            "tag"
            )

    /**
     * The payload object's structure is left to whatever adapter Moshi returns for
     * FacebookTemplatePayload.
     */
    private val nullableFacebookTemplatePayloadAdapter: JsonAdapter<FacebookTemplatePayload?> =
        moshi.adapter(FacebookTemplatePayload::class.java, emptySet(), "payload")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
        moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef:
        Constructor<FacebookMessengerContent.Template>? =
        null

    override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContent.Template)"

    override fun fromJson(reader: JsonReader): FacebookMessengerContent.Template {
        var payload: FacebookTemplatePayload? = null
        var tag: MessageTag? = null
        // Bit 0 marks payload and bit 1 marks tag. Unknown keys are skipped and leave the mask
        // unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = nullableFacebookTemplatePayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff_fffc means both bits were cleared. For example, {"tag":...} alone leaves
        // 0xffff_fffe, so payload takes its default through reflection.
        if (mask0 == 0xffff_fffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookMessengerContent.Template(
                    payload = payload,
                    tag = tag
                )
        }
        val localConstructor = constructorRef ?:
            FacebookMessengerContent.Template::class.java.getDeclaredConstructor(
                FacebookTemplatePayload::class.java,
                MessageTag::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask goes in after the real arguments, and null fills the marker parameter of the
        // synthetic constructor.
        return localConstructor.newInstance(
            payload,
            tag,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Template?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullableFacebookTemplatePayloadAdapter.toJson(writer, value_.payload)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
