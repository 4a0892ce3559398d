/*
 * Converts the inbound AppleBusinessChat message to and from a JSON object with the keys from, to,
 * content, parseMode and replyMarkup. fromJson performs no null or missing-property checks of its
 * own. Each key that is read clears its bit in a five-bit mask whatever value the delegate adapter
 * returned, and any unread key is filled from the class's default through a cached synthetic
 * constructor. parseMode and replyMarkup share one String adapter. toJson always writes all five
 * keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound.AppleBusinessChat
import com.brarotro.conversations.sdk.api.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleMessage_Inbound_AppleBusinessChatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppleBusinessChat>() {

    /**
     * selectName returns index 0 to 4 in this order, which lines up with mask bits 1, 2, 4, 8 and
     * 0x10 and with the constructor's parameter order.
     */
    private val options = JsonReader.Options.of(
        "from", "to", "content", "parseMode", "replyMarkup"
    )

    private val userAdapter = moshi.adapter<AppleUser>(AppleUser::class.java, emptySet(), "from")
    private val accountAdapter = moshi.adapter<AppleAccount>(AppleAccount::class.java, emptySet(), "to")
    private val contentAdapter = moshi.adapter<AppleContent>(AppleContent::class.java, emptySet(), "content")
    /**
     * This one String adapter reads and writes both parseMode and replyMarkup.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "parseMode")
    @Volatile
    private var constructorRef: Constructor<AppleBusinessChat>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessage.Inbound.AppleBusinessChat)"
    }

    override fun fromJson(reader: JsonReader): AppleBusinessChat {
        reader.beginObject()
        var from: AppleUser? = null
        var to: AppleAccount? = null
        var content: AppleContent? = null
        var parseMode: String? = null
        var replyMarkup: String? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from = userAdapter.fromJson(reader)
                    // The bit is cleared even when the delegate returned null, so a JSON null is
                    // passed on as null rather than replaced by the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    to = accountAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    parseMode = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    replyMarkup = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Keys outside the five are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared. For example,
        // without replyMarkup the mask ends as -16 (bits 1 to 8 cleared) and the other branch
        // runs.
        if (mask == -32) {
            return AppleBusinessChat(
                from,
                to,
                content,
                parseMode,
                replyMarkup
            )
        } else {
            // The looked-up parameter types must match the class's constructor order, followed by
            // the mask int and the marker. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructorRef =
                this.constructorRef ?: AppleBusinessChat::class.java.getDeclaredConstructor(
                    AppleUser::class.java,
                    AppleAccount::class.java,
                    AppleContent::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Each bit still set makes the constructor ignore the null passed for that slot and
            // use the declared default.
            return constructorRef.newInstance(
                from,
                to,
                content,
                parseMode,
                replyMarkup,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppleBusinessChat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones, in the same order as options.
        writer.beginObject()
        writer.name("from")
        userAdapter.toJson(writer, value_.from)
        writer.name("to")
        accountAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("parseMode")
        stringAdapter.toJson(writer, value_.parseMode)
        writer.name("replyMarkup")
        stringAdapter.toJson(writer, value_.replyMarkup)
        writer.endObject()
    }
}
