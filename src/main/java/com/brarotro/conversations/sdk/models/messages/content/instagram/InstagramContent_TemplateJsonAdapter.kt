/*
 * Converts Template content to and from a JSON object with the keys payload, tag and mid. The
 * payload is a nested InstagramTemplatePayload handled by its own adapter, while tag and mid use
 * MessageTag and String adapters. fromJson gathers values and marks each seen key in a bit mask;
 * when any key is absent, a cached reflective constructor supplies the defaults. toJson writes the
 * three keys in a fixed order, one adapter per property.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContent.Template
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.InstagramTemplatePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstagramContent_TemplateJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstagramContent.Template>() {
    /**
     * Positions here (payload 0, tag 1, mid 2) are the values selectName returns and the cases
     * fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "tag", "mid")

    /**
     * Parsing of the nested payload object is delegated entirely to this adapter.
     */
    private val nullableInstagramTemplatePayloadAdapter: JsonAdapter<InstagramTemplatePayload?> =
            moshi.adapter(InstagramTemplatePayload::class.java, emptySet(), "payload")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
            moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    /**
     * Used only for mid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mid")

    /**
     * Filled on the first object that lacks a key and reused afterwards; volatile makes the cached
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Template>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(InstagramContent.Template)"

    public override fun fromJson(reader: JsonReader): Template {
        var result0: InstagramTemplatePayload? = null
        var result1: MessageTag? = null
        var result2: String? = null
        // Bit 0 marks payload, bit 1 tag and bit 2 mid; each is cleared on read, even when the
        // value read is null.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped with its full value, so extra fields around the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mask0 = mask0 and 0xfffffffe.toInt()
                    // The payload adapter consumes the entire nested value, leaving the reader at
                    // the next key of this object.
                    result0 = this.nullableInstagramTemplatePayloadAdapter.fromJson(reader)
                }
                1 -> {
                    mask0 = mask0 and 0xfffffffd.toInt()
                    result1 = this.nullableMessageTagAdapter.fromJson(reader)
                }
                2 -> {
                    mask0 = mask0 and 0xfffffffb.toInt()
                    result2 = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // With all keys present the mask is 0xfffffff8. For example, {"payload":{...}} alone
        // leaves 0xfffffff9, so tag and mid take their defaults.
        return if (mask0 == 0xfffffff8.toInt())  {
            Template(
                payload = result0,
                tag = result1,
                mid = result2
            )
        } else {
            // Missing properties: the synthetic constructor fills in their defaults from the mask.
            val localConstructor =
                this.constructorRef ?: Template::class.java.getDeclaredConstructor(
                    InstagramTemplatePayload::class.java, MessageTag::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order must match the parameter types looked up above: payload, tag, mid,
            // mask, marker.
            localConstructor.newInstance(result0, result1, result2, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Template?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The nested payload is written as whatever its own adapter produces, inside this object
        // under the payload key.
        this.nullableInstagramTemplatePayloadAdapter.toJson(writer, value_.payload)
        writer.name("tag")
        this.nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.name("mid")
        this.nullableStringAdapter.toJson(writer, value_.mid)
        writer.endObject()
    }
}
