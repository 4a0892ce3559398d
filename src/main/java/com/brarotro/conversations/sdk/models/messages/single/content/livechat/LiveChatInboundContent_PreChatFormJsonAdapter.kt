/*
 * Reads and writes a PreChatForm as a JSON object with a single known key, "items", and hands the
 * list to an adapter obtained from Moshi. fromJson records in a bit mask whether the key appeared.
 * When the key is absent, fromJson builds the object through a cached reflective constructor so
 * the Kotlin default applies. toJson always writes the key.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveChatInboundContent_PreChatFormJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.PreChatForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
    )

    private val itemsAdapter: JsonAdapter<List<LiveChatPreChatFormContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveChatPreChatFormContentItem::class.java,
            ),
            setOf(),
            "items",
        )

    @Volatile
    private var constructorRef: Constructor<LiveChatInboundContent.PreChatForm>? = null

    /**
     * Capacity 56 is the exact length: 21 for "GeneratedJsonAdapter(", 34 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(56)
            .apply {
                append("GeneratedJsonAdapter(")
                append("LiveChatInboundContent.PreChatForm")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): LiveChatInboundContent.PreChatForm {
        reader.beginObject()
        var items: List<LiveChatPreChatFormContentItem>? = null
        // All bits set marks every parameter as missing; reading "items" clears bit 0, turning -1
        // into -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means "items" was seen, even if its value parsed to null, so the plain constructor is
        // used.
        if (mask0 == -2) {
            return LiveChatInboundContent.PreChatForm(
                items = items,
            )
        } else {
            // Missing fields: the synthetic constructor applies their default values.
            val localConstructor: Constructor<LiveChatInboundContent.PreChatForm> =
                this.constructorRef ?: LiveChatInboundContent.PreChatForm::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Here mask0 is still -1, which tells the constructor to apply the default for items;
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                items,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.PreChatForm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
