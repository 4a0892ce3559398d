/*
 * Serialises a LineUser as a JSON object with "userId", "replyToken" and "type". fromJson gives
 * each of the three properties its own mask bit and clears that bit when the key is read. The
 * value 0xfffffff8 means all three were present. Any other value sends construction through a
 * cached reflected constructor that applies defaults to the unread properties. One string adapter
 * serves both string fields, and toJson writes the keys in declaration order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LineUserJsonAdapter(moshi: Moshi) : JsonAdapter<LineUser>() {

    /**
     * Index 0 is userId, 1 is replyToken and 2 is type; the branches and mask bits follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "replyToken", "type")

    /**
     * This adapter is also used for replyToken, since both fields are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "userId"
    )

    private val typeAdapter: JsonAdapter<SingleMessageDestinationType> = 
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    /**
     * Holds the constructor after the first incomplete object is read, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LineUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LineUser)"

    override fun fromJson(reader: JsonReader): LineUser {
        reader.beginObject()
        var mask: Int = -1
        var userId: String? = null
        var replyToken: String? = null
        var type: SingleMessageDestinationType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Clears bit 1, even when the value is a JSON null.
                    replyToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null type throws, while a missing type keeps
                    // LINE_OFFICIAL_ACCOUNT_USER.
                    type = typeAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // This clears bit 2, so a complete object ends with bits 0 to 2 all cleared.
                    mask = mask and 0xfffffffb.toInt() 
                }
            }
        }
        reader.endObject()

        // A cleared bit marks a property read from JSON; any set bit leaves it to the constructor default
        return if (mask == 0xfffffff8.toInt()) {
            LineUser(userId, replyToken, type as SingleMessageDestinationType)
        } else {
            // Example: {"userId":"u","type":...} gives mask 0xfffffffa with bit 1 set, so
            // replyToken takes its default null. The parameter types must stay in property order,
            // followed by the mask and the marker.
            val localConstructor: Constructor<LineUser> = constructorRef ?: LineUser::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, SingleMessageDestinationType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(userId, replyToken, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineUser?) {
        if (value_ == null) {
            // Callers with nullable values must wrap the adapter in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)

        writer.name("replyToken")
        stringAdapter.toJson(writer, value_.replyToken)
        
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        
        writer.endObject()
    }
}
