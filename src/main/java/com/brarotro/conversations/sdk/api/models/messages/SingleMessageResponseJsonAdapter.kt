/*
 * Converts SingleMessageResponse to and from JSON with Moshi, using one nested adapter per field
 * type. fromJson reads known names into locals, skips the rest, and records in a bit mask which of
 * the ten fields the input contained. When all ten appeared it calls the ordinary constructor;
 * otherwise it calls Kotlin's synthetic default-argument constructor through reflection, passing
 * the mask so absent parameters take their defaults, and caches that constructor. toJson writes
 * all ten names in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SingleMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleMessageResponse>() {
    /**
     * The position of each name here is the index that selectName returns and that the when in
     * fromJson branches on. It also fixes which mask bit that field clears, so reordering means
     * updating all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "conversationId",
            "channel", "from", "to", "direction", "createdAt", "updatedAt", "contentType",
            "singleSendMessage")

    /**
     * One adapter serves all six String fields: id, conversationId, from, to, createdAt and
     * updatedAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
            moshi.adapter(MessageChannel::class.java, emptySet(), "channel")

    private val nullableDirectionAdapter: JsonAdapter<Direction?> =
            moshi.adapter(Direction::class.java, emptySet(), "direction")

    private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
            moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    private val nullableSingleMessageAdapter: JsonAdapter<SingleMessage?> =
            moshi.adapter(SingleMessage::class.java, emptySet(), "singleSendMessage")

    /**
     * Holds the default-argument constructor after the first lookup, so later reads with missing
     * fields skip the reflective search; volatile so a reference stored by one thread is visible
     * to others.
     */
    @Volatile
    private var constructorRef:
            Constructor<SingleMessageResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SingleMessageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SingleMessageResponse {
        var result: SingleMessageResponse? = null
        // Starts with all bits set. Bit i is cleared when the field at index i in options is read,
        // so a bit still set means that parameter falls back to its default.
        var mask0 = -1
        var id: String? = null
        var conversationId: String? = null
        var channel: MessageChannel? = null
        var from: String? = null
        var to: String? = null
        var direction: Direction? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var contentType: ContentType? = null
        var singleSendMessage: SingleMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not listed in options return -1; both the name and its whole value are
                    // skipped, so extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still counts as present: the bit is cleared and null is
                    // passed explicitly. A repeated name overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    channel = nullableMessageChannelAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                3 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef).toInt()
                }
                5 -> {
                    direction = nullableDirectionAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffbf).toInt()
                }
                7 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffff7f).toInt()
                }
                8 -> {
                    contentType = nullableContentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffeff).toInt()
                }
                9 -> {
                    singleSendMessage = nullableSingleMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffdff).toInt()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, meaning every field was present, so no
        // defaults are needed.
        if(mask0 == 0xfffffc00.toInt()) {
            result = SingleMessageResponse(
                id = id,
                conversationId = conversationId,
                channel = channel,
                from = from,
                to = to,
                direction = direction,
                createdAt = createdAt,
                updatedAt = updatedAt,
                contentType = contentType,
                singleSendMessage = singleSendMessage,
            )
        } else {
            // Example: input with only id and channel clears bits 0 and 2, giving mask0
            // 0xfffffffa, and the synthetic constructor then supplies defaults for the other eight
            // parameters. Its signature is the ten property types followed by the int mask and the
            // default-constructor marker.
            val localConstructor = this.constructorRef ?:
            SingleMessageResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, MessageChannel::class.java, String::class.java,
                    String::class.java, Direction::class.java, String::class.java, String::class.java,
                    ContentType::class.java, SingleMessage::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which only serves to tell the
            // synthetic constructor's signature apart.
            result = localConstructor.newInstance(
                id,
                conversationId,
                channel,
                from,
                to,
                direction,
                createdAt,
                updatedAt,
                contentType,
                singleSendMessage,
                mask0,
                null
            )
        }
        return result
    }

    /**
     * Writes every property name, even when its value is null; whether null entries appear in the
     * output is up to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SingleMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("channel")
        nullableMessageChannelAdapter.toJson(writer, value_.channel)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.name("direction")
        nullableDirectionAdapter.toJson(writer, value_.direction)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("contentType")
        nullableContentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("singleSendMessage")
        nullableSingleMessageAdapter.toJson(writer, value_.singleSendMessage)
        writer.endObject()
    }
}
