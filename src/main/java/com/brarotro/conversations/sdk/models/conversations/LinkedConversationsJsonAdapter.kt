/*
 * Reads and writes LinkedConversations as a JSON object with one linkedConversations key, and
 * hands the list itself to Moshi's adapter for List<RelatedConversation>. While reading, a bitmask
 * records which keys appeared so that the Kotlin default applies to any key that was absent. When
 * every key is present, the primary constructor is called directly; otherwise a defaults
 * constructor is looked up by reflection and cached.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkedConversationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<LinkedConversations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("linkedConversations")

    private val nullableListOfRelatedConversationAdapter:
            JsonAdapter<List<RelatedConversation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RelatedConversation::class.java), emptySet(), "linkedConversations")

    @Volatile
    private var constructorRef: Constructor<LinkedConversations>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LinkedConversations").append(')')
    }

    override fun fromJson(reader: JsonReader): LinkedConversations {
        // Each cleared bit marks a parameter that was present in the JSON
        var mask0 = -1
        var linkedConversations: List<RelatedConversation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    linkedConversations = nullableListOfRelatedConversationAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, so an explicit null counts as
                    // present and no default is applied to it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped along with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With a single parameter, -2 means the key appeared; for {} the mask stays -1 and the
        // else branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return LinkedConversations(
                linkedConversations = linkedConversations
            )
        } else {
            // Kotlin's synthetic constructor takes the arguments, the mask and a marker, and each
            // set bit in the mask selects that parameter's default.
            val localConstructorRef = this.constructorRef ?:
                    LinkedConversations::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                linkedConversations,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LinkedConversations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkedConversations")
        nullableListOfRelatedConversationAdapter.toJson(writer, value_.linkedConversations)
        writer.endObject()
    }
}
