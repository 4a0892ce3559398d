package com.brarotro.conversations.sdk.models.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED. DO NOT EDIT.
 *
 * @see "com.brarotro.conversations.sdk.models.social.SocialCommentData"
 */
public class SocialCommentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialCommentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("internal",
        "message",
        "parentId",
        "postId",
        "replyTo",
        "mentions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "internal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val nullableListOfSocialMentionAdapter:
        JsonAdapter<List<SocialMention>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SocialMention::class.java), emptySet(), "mentions")

    @Volatile
    private var constructorRef: Constructor<SocialCommentData>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SocialCommentData").append(')')
    }

    override fun fromJson(reader: JsonReader): SocialCommentData {
        var localInternal: Boolean? = null
        var localMessage: String? = null
        var localParentId: String? = null
        var localPostId: String? = null
        var localReplyTo: String? = null
        var localMentions: List<SocialMention>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localInternal = booleanAdapter.fromJson(reader)
                    if (localInternal == null) {
                        throw Util.unexpectedNull("internal_", "internal", reader)
                    }
                }
                1 -> {
                    localMessage = stringAdapter.fromJson(reader)
                    if (localMessage == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    localParentId = stringAdapter.fromJson(reader)
                    if (localParentId == null) {
                        throw Util.unexpectedNull("parentId", "parentId", reader)
                    }
                }
                3 -> {
                    localPostId = stringAdapter.fromJson(reader)
                    if (localPostId == null) {
                        throw Util.unexpectedNull("postId", "postId", reader)
                    }
                }
                4 -> {
                    localReplyTo = stringAdapter.fromJson(reader)
                    if (localReplyTo == null) {
                        throw Util.unexpectedNull("replyTo", "replyTo", reader)
                    }
                }
                5 -> {
                    localMentions = nullableListOfSocialMentionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xffffffdf.toInt()) {
            if (localInternal == null) {
                throw Util.missingProperty("internal_", "internal", reader)
            }
            if (localMessage == null) {
                throw Util.missingProperty("message", "message", reader)
            }
            if (localParentId == null) {
                throw Util.missingProperty("parentId", "parentId", reader)
            }
            if (localPostId == null) {
                throw Util.missingProperty("postId", "postId", reader)
            }
            if (localReplyTo == null) {
                throw Util.missingProperty("replyTo", "replyTo", reader)
            }
            return SocialCommentData(
                internal = localInternal,
                message = localMessage,
                parentId = localParentId,
                postId = localPostId,
                replyTo = localReplyTo,
                mentions = localMentions
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SocialCommentData> = this.constructorRef ?:
                SocialCommentData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                localInternal ?: throw Util.missingProperty("internal_", "internal", reader),
                localMessage ?: throw Util.missingProperty("message", "message", reader),
                localParentId ?: throw Util.missingProperty("parentId", "parentId", reader),
                localPostId ?: throw Util.missingProperty("postId", "postId", reader),
                localReplyTo ?: throw Util.missingProperty("replyTo", "replyTo", reader),
                localMentions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialCommentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internal")
        booleanAdapter.toJson(writer, value_.internal)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("parentId")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("replyTo")
        stringAdapter.toJson(writer, value_.replyTo)
        writer.name("mentions")
        nullableListOfSocialMentionAdapter.toJson(writer, value_.mentions)
        writer.endObject()
    }
}
