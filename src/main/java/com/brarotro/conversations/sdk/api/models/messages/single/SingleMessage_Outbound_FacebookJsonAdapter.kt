/*
 * Reads and writes SingleMessage.Outbound.Facebook as a JSON object with the keys "from", "to",
 * "content" and "tag", and delegates each value to the Moshi adapter for the page, user, content
 * or tag type. While reading, fromJson clears one mask bit for each key it finds. The finished
 * mask decides whether the plain constructor can be used or whether the reflective defaults
 * constructor must fill in the absent arguments. That constructor is looked up lazily and kept in
 * constructorRef. Writing emits the four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SingleMessage_Outbound_FacebookJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleMessage.Outbound.Facebook>() {
    /**
     * Indices 0 to 3 from selectName follow this order; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "tag")

    /**
     * The name argument only labels this lookup in Moshi's error message if no adapter for the
     * type exists.
     */
    private val pageAdapter: JsonAdapter<FacebookPage> = moshi.adapter(FacebookPage::class.java,
        emptySet(), "from")

    private val userAdapter: JsonAdapter<FacebookUser> =
        moshi.adapter(FacebookUser::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<FacebookContent> =
        moshi.adapter(FacebookContent::class.java, emptySet(), "content")

    private val tagAdapter: JsonAdapter<FacebookMessageTag> =
        moshi.adapter(FacebookMessageTag::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<SingleMessage.Outbound.Facebook>? = null

    /**
     * The capacity 53 equals the 21 + 31 + 1 characters that are appended.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("SingleMessage.Outbound.Facebook")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Facebook {
        var page: FacebookPage? = null
        var user: FacebookUser? = null
        var content: FacebookContent? = null
        var tag: FacebookMessageTag? = null
        // All bits start set; bits 0 to 3 map to from, to, content and tag, and each bit is
        // cleared when its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key overwrites the previous value, and clearing the same bit
                    // again changes nothing.
                    page = this.pageAdapter.fromJson(reader)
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
                    tag = this.tagAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                -1 -> {
                    // An unknown name is not consumed by selectName, so it and its value are both
                    // skipped before the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, meaning every key appeared. For example, a
        // body without "tag" ends at -1 & ~1 & ~2 & ~4 = -8, so tag is taken from its default.
        if (mask == (-16)) {
            return SingleMessage.Outbound.Facebook(page, user, content, tag)
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults per mask bit
            val localConstructor = this.constructorRef
                ?: (
                        SingleMessage.Outbound.Facebook::class.java.getDeclaredConstructor(
                            FacebookPage::class.java, FacebookUser::class.java,
                            FacebookContent::class.java, FacebookMessageTag::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this.constructorRef = it
                        }
                        )
            // The bits still set in the mask select which arguments get defaults; the trailing
            // null goes to the marker parameter.
            return localConstructor.newInstance(page, user, content, tag, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessage.Outbound.Facebook?) {
        // A null value throws instead of being written; wrap the adapter with nullSafe() when null
        // must be accepted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, whatever was present when the object was read.
        writer.beginObject()
        writer.name("from")
        this.pageAdapter.toJson(writer, value_.from)
        writer.name("to")
        this.userAdapter.toJson(writer, value_.to)
        writer.name("content")
        this.contentAdapter.toJson(writer, value_.content)
        writer.name("tag")
        this.tagAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
