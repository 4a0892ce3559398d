/*
 * Maps LiveChatApplication to and from a JSON object with the keys "id" and "type". fromJson reads
 * the keys in any order, skips any it does not know, and records which ones were present in a
 * mask. If both were present it calls the primary constructor. Otherwise it calls a reflectively
 * found constructor, cached in constructorRef, that applies defaults such as LIVE_CHAT_APPLICATION
 * for a missing type. toJson is the reverse and emits both keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatApplicationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveChatApplication>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val typeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    override fun toString(): String {
        // The capacity 41 is 21 plus 19 characters for "LiveChatApplication" plus 1 for ')'.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("LiveChatApplication").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<LiveChatApplication>? = null

    override fun fromJson(
        reader: JsonReader
    ): LiveChatApplication {
        var id: String? = null
        var type: SingleMessageSenderType? = null
        // All bits start set, meaning every parameter is absent. Each recognised key clears its
        // own bit once its value has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // typeAdapter may return null for a JSON null, and that case throws here so
                    // the non-null type property is never given null.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue, so that the name and then its value are
                    // both consumed before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When only "id" is present, the mask is -1 & ~1 = -2, not -4, so the defaults path
        // supplies the type.
        if (mask == -4) {
            return LiveChatApplication(
                id = id,
                type = type as SingleMessageSenderType
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The lookup happens once and is reused on later calls that have missing keys; the
                // cache starts empty.
                localConstructor =
                    LiveChatApplication::class.java.getDeclaredConstructor(String::class.java,
                        SingleMessageSenderType::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The values of absent keys are passed as null, but the constructor ignores them for
            // set mask bits and uses the defaults instead.
            return localConstructor.newInstance(
                id, type, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveChatApplication?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The id is written even when it is null; the field order is always id, then type.
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
