/*
 * Converts SingleMessageData.Telegram to and from a JSON object with the keys from, to, content
 * and direction, using a TelegramSender, a TelegramChat and TelegramContent as values. Adapters
 * for these types and for Direction come from Moshi once, at construction. fromJson gathers the
 * keys in any order and clears one mask bit if direction is present. It then calls either the
 * normal constructor or a cached default-argument constructor, so a missing direction falls back
 * to the class default. toJson writes the same four keys back in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.api.models.messages.single.sender.TelegramSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class SingleMessageData_TelegramJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessageData.Telegram>() {
    /**
     * The index of each name is the number matched in fromJson's when, so reordering this list
     * requires reordering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "direction")
    val senderAdapter: JsonAdapter<TelegramSender> = moshi.adapter(TelegramSender::class.java,
            emptySet(), "from")
    val chatAdapter: JsonAdapter<TelegramChat> = moshi.adapter(TelegramChat::class.java, emptySet(),
            "to")
    val contentAdapter: JsonAdapter<TelegramContent> =
            moshi.adapter(TelegramContent::class.java, emptySet(), "content")
    val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java, emptySet(),
            "direction")
    /**
     * Lazily filled and then reused by every later read that omits direction; volatile makes the
     * stored reference visible across threads.
     */
    @Volatile
    var constructor: Constructor<SingleMessageData.Telegram>? = null

    override fun fromJson(reader: JsonReader): SingleMessageData.Telegram {
        reader.beginObject()
        // -1 marks every parameter as defaulted. Reading a non-null direction clears bit 3 (value
        // 8), which leaves -9, written as 0xfffffff7.
        var mask = -1
        var from: TelegramSender? = null
        var to: TelegramChat? = null
        var content: TelegramContent? = null
        var direction: Direction? = null
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key replaces the earlier value, and JSON null
            // for a known key throws unexpectedNull immediately.
            when (reader.selectName(options)) {
                0 -> {
                    from = senderAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }
                1 -> {
                    to = chatAdapter.fromJson(reader)
                    if (to == null) {
                        throw Util.unexpectedNull("to", "to", reader)
                    }
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                3 -> {
                    direction = directionAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", "direction", reader)
                    } else {
                        mask = mask and 0xfffffff7.toInt()
                    }
                }
                -1 -> {
                    // skipValue consumes an unknown key's entire value, including any nested
                    // arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only direction has its presence tracked in the mask. from, to and content are checked
        // for absence through missingProperty in both branches, once the object is fully read.
        if (mask == 0xfffffff7.toInt()) {
            // The mask equality proves direction was read non-null, which is why the cast cannot
            // fail.
            return SingleMessageData.Telegram(
				from ?: throw Util.missingProperty("from", "from", reader),
				to ?: throw Util.missingProperty("to", "to", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				direction as Direction
            )
        } else {
            // The volatile field is read once into a local, so the null check and the call use the
            // same reference.
            var localConstructor = constructor
            if (localConstructor == null) {
                localConstructor = SingleMessageData.Telegram::class.java.getDeclaredConstructor(TelegramSender::class.java,
                    TelegramChat::class.java, TelegramContent::class.java, Direction::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructor = it }
            }
            // mask is -1 on this path, so bit 3 is set and the constructor ignores the null
            // direction and applies the class default.
            return localConstructor.newInstance(
				from ?: throw Util.missingProperty("from", "from", reader),
				to ?: throw Util.missingProperty("to", "to", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				direction,
				mask,
            /* DefaultConstructorMarker= */ null
            )
        }
    }

    /**
     * A null value throws; callers needing null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SingleMessageData.Telegram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        senderAdapter.toJson(writer, value_.from)
        writer.name("to")
        chatAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessageData.Telegram)"
    }
}
