/*
 * Converts MessagesSearch to and from JSON by reading the keys items and pagination through nested
 * Moshi adapters for the list and the pagination object. While reading, fromJson clears one bit of
 * a mask for each key it sees. When both keys appeared it calls the data class constructor
 * directly. Otherwise it passes the mask to a reflectively found defaults constructor, so absent
 * properties take their declared defaults. toJson writes both keys on each call.
 */
package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MessagesSearchJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesSearch>() {
    /**
     * The index order here drives the when branches in fromJson, where 0 is items and 1 is
     * pagination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination")
    private val nullableListOfMessageSearchAdapter: JsonAdapter<List<MessageSearch>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageSearch::class.java), emptySet(), "messages")
    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<MessagesSearch>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessagesSearch").append(')')
    }

    override fun fromJson(reader: JsonReader): MessagesSearch {
        var messages: List<MessageSearch>? = null
        var pagination: Pagination? = null
        // All bits start set, with bit 0 standing for messages and bit 1 for pagination. A bit
        // that is still set means the property was absent and needs its default.
        var bitField0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // messages
                    messages = nullableListOfMessageSearchAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // pagination
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    bitField0 = bitField0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if only items is present, -1 with bit 0 cleared gives 0xfffffffe, which
        // differs from 0xfffffffc, so pagination comes from its default through the reflective
        // constructor.
        return if (bitField0 == 0xfffffffc.toInt()) {
            // Every property was present, so no defaults are needed
            MessagesSearch(
                messages = messages,
                pagination = pagination
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: MessagesSearch::class.java.getDeclaredConstructor(
                List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                messages,
                pagination,
                bitField0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessagesSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfMessageSearchAdapter.toJson(writer, value_.messages)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
