/*
 * Converts the inbound Facebook message to and from a JSON object with the keys from, to and
 * content. These are read as FacebookUser, FacebookPage and FacebookContent through delegated
 * Moshi adapters. fromJson records each key it sees by clearing a mask bit and calls the plain
 * constructor only when all three are present. Otherwise it calls a reflectively found synthetic
 * constructor, cached in constructorRef, that applies the class's defaults. toJson writes the
 * three keys unconditionally.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound.Facebook
import com.brarotro.conversations.sdk.api.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.api.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleMessage_Inbound_FacebookJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleMessage.Inbound.Facebook>() {

    /**
     * Positions here are what selectName returns and match the mask bits 1, 2 and 4.
     */
    private val options = JsonReader.Options.of(
        "from", "to", "content"
    )

    private val userAdapter = moshi.adapter<FacebookUser>(FacebookUser::class.java, emptySet(), "from")
    private val pageAdapter = moshi.adapter<FacebookPage>(FacebookPage::class.java, emptySet(), "to")
    private val contentAdapter = moshi.adapter<FacebookContent>(FacebookContent::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<Facebook>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessage.Inbound.Facebook)"
    }

    override fun fromJson(reader: JsonReader): Facebook {
        reader.beginObject()
        var from: FacebookUser? = null
        var to: FacebookPage? = null
        var content: FacebookContent? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask = -1

        while (reader.hasNext()) {
            mask = when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even if the delegate returned null, so an explicit null
                    // is kept and not swapped for a default.
                    from = userAdapter.fromJson(reader)
                    mask and 1.inv()
                }
                1 -> {
                    to = pageAdapter.fromJson(reader)
                    mask and 2.inv()
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    mask and 4.inv()
                }
                -1 -> {
                    // Unrecognised keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                    mask
                }
                else -> mask
            }
        }

        reader.endObject()
        // Only -8 (bits 1, 2 and 4 cleared) takes this path. An object holding just content leaves
        // the mask at -5, so from and to are defaulted by the other branch.
        if (mask == -8) {
            return Facebook(
                from,
                to,
                content
            )
        } else {
            // The lookup needs the exact parameter types in declaration order plus the int mask
            // and the marker class.
            val constructorRef = constructorRef
                ?: Facebook::class.java.getDeclaredConstructor(
                    FacebookUser::class.java,
                    FacebookPage::class.java,
                    FacebookContent::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Set bits in the mask make the constructor use the defaults in place of the nulls
            // passed for those slots.
            return constructorRef.newInstance(
                from,
                to,
                content,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Facebook?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order mirrors options, and null property values are handed to the delegate
        // adapters as they are.
        writer.beginObject()
        writer.name("from")
        userAdapter.toJson(writer, value_.from)
        writer.name("to")
        pageAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
