/*
 * Maps SingleMessage.Outbound.Line to and from a JSON object with "from", "to", "content" and
 * "quickReply". Each key is handled by a Moshi adapter for its type, and quickReply uses a String
 * adapter. fromJson reads the keys in any order and clears one mask bit per key found. It builds
 * the object directly when all four were seen. Otherwise it uses the reflective defaults
 * constructor, which is cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SingleMessage_Outbound_LineJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleMessage.Outbound.Line>() {
    /**
     * This order defines selectName's results: 0 "from", 1 "to", 2 "content", 3 "quickReply", and
     * -1 for others.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "quickReply")

    /**
     * "from" is passed only as a name for Moshi's error message if no adapter can be found for
     * LineSender.
     */
    private val senderAdapter: JsonAdapter<LineSender> = moshi.adapter(LineSender::class.java,
        emptySet(), "from")

    private val userAdapter: JsonAdapter<LineUser> =
        moshi.adapter(LineUser::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<LineContent> =
        moshi.adapter(LineContent::class.java, emptySet(), "content")

    /**
     * Typed String? so that the adapter's result fits the nullable quickReply local and toJson can
     * be given a null quickReply.
     */
    private val quickReplyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "quickReply")

    @Volatile
    private var constructorRef: Constructor<SingleMessage.Outbound.Line>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("SingleMessage.Outbound.Line")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Line {
        var sender: LineSender? = null
        var user: LineUser? = null
        var content: LineContent? = null
        var quickReply: String? = null
        // Every bit starts set; bits 0 to 3 belong to from, to, content and quickReply, and each
        // is cleared once its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // If a key occurs more than once, the last value read is the one kept.
                    sender = this.senderAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    user = this.userAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    content = this.contentAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    quickReply = this.quickReplyAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                -1 -> {
                    // selectName leaves an unmatched name in place, so skipping both the name and
                    // the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, so every key was present. For example, a body
        // with only "from" and "to" ends at -1 & ~1 & ~2 = -4, so content and quickReply fall back
        // to their defaults.
        if (mask == (-16)) {
            return SingleMessage.Outbound.Line(sender, user, content, quickReply)
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults per mask bit
            val localConstructor = this.constructorRef
                ?: (
                        SingleMessage.Outbound.Line::class.java.getDeclaredConstructor(
                            LineSender::class.java, LineUser::class.java,
                            LineContent::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this.constructorRef = it
                        }
                        )
            // The mask argument marks which of the four values the constructor replaces with
            // defaults; null fills the marker parameter.
            return localConstructor.newInstance(sender, user, content, quickReply, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessage.Outbound.Line?) {
        // A null value throws rather than producing JSON null, so nullable callers need
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // quickReply is written like the other keys, even when it was defaulted on read or is
        // null.
        writer.beginObject()
        writer.name("from")
        this.senderAdapter.toJson(writer, value_.from)
        writer.name("to")
        this.userAdapter.toJson(writer, value_.to)
        writer.name("content")
        this.contentAdapter.toJson(writer, value_.content)
        writer.name("quickReply")
        this.quickReplyAdapter.toJson(writer, value_.quickReply)
        writer.endObject()
    }
}
