/*
 * Reads and writes FacebookMessengerContent.FacebookCommentReply as a JSON object with the keys
 * externalMessageId, content and tag, passing each value to a nested Moshi adapter that is fetched
 * once at construction. fromJson collects the values and a bit mask of the keys it saw. It then
 * calls the plain constructor when every key appeared, or otherwise the reflectively found Kotlin
 * default-argument constructor, cached in constructorRef, so that absent keys take the class's
 * declared defaults. toJson writes the same three keys in the same order.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FacebookMessengerContent_FacebookCommentReplyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookMessengerContent.FacebookCommentReply>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must stay in
     * step with the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "externalMessageId",
            "content",
            "tag"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalMessageId")

    private val nullableMessageContentAdapter: JsonAdapter<MessageContent?> =
        moshi.adapter(MessageContent::class.java, emptySet(), "content")

    private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
        moshi.adapter(MessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef:
        Constructor<FacebookMessengerContent.FacebookCommentReply>? =
        null

    override fun toString(): String =
        "GeneratedJsonAdapter(FacebookMessengerContent.FacebookCommentReply)"

    override fun fromJson(reader: JsonReader): FacebookMessengerContent.FacebookCommentReply {
        var externalMessageId: String? = null
        var content: MessageContent? = null
        var tag: MessageTag? = null
        // Starts with all bits set, and each recognised key clears its own bit. A key sent as
        // explicit null therefore counts as present and gives null rather than the default. A
        // repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    content = nullableMessageContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    tag = nullableMessageTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff_fff8 is -1 with its low three bits cleared. For example, JSON holding only
        // content leaves 0xffff_fffd, so the reflective path runs with bits 0 and 2 still set.
        if (mask0 == 0xffff_fff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FacebookMessengerContent.FacebookCommentReply(
                    externalMessageId = externalMessageId,
                    content = content,
                    tag = tag
                )
        }
        val localConstructor = constructorRef ?:
            FacebookMessengerContent.FacebookCommentReply::class.java.getDeclaredConstructor(
                String::class.java,
                
                MessageContent::class.java,
                
                MessageTag::class.java,
                
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            externalMessageId,
            content,
            tag,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.FacebookCommentReply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalMessageId")
        nullableStringAdapter.toJson(writer, value_.externalMessageId)
        writer.name("content")
        nullableMessageContentAdapter.toJson(writer, value_.content)
        writer.name("tag")
        nullableMessageTagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
