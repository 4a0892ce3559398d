/*
 * Reads and writes MyWorkConversations as a JSON object with a single "items" key, and hands the
 * list itself to the adapter Moshi supplies for List<MyWorkConversation>. fromJson records in a
 * bit mask whether "items" appeared. It then uses the plain constructor when the key was read, or
 * a Kotlin defaults constructor found by reflection when it was not. toJson writes the key back
 * unconditionally.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.conversations.MyWorkConversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyWorkConversationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyWorkConversations>() {
    /**
     * Capacity 41 is the exact length of "GeneratedJsonAdapter(MyWorkConversations)": 21 + 19 + 1.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MyWorkConversations").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<MyWorkConversation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MyWorkConversation::class.java), emptySet(), "items")

    @Volatile
    private var cachedConstructor: Constructor<MyWorkConversations>? = null

    public override fun fromJson(reader: JsonReader): MyWorkConversations {
        var items: List<MyWorkConversation>? = null
        // A set bit 0 means "items" was absent, so the constructor should apply its own default;
        // -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe (-2). An explicit JSON null still
                    // clears it, so null is passed rather than the default, and a repeated key
                    // keeps the last value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            MyWorkConversations(
                items = items
            )
        } else {
            val localConstructor: Constructor<MyWorkConversations> =
                this.cachedConstructor ?: MyWorkConversations::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MyWorkConversations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
