/*
 * Converts LiveChatPreChatFormContentItem to and from a JSON object with the members type, label,
 * value, text and variableName. fromJson looks up each name in the options table, decodes type
 * through the enum adapter and the four strings through one shared String adapter, and clears one
 * bit of a mask for each name it sees. Depending on that mask, it calls either the data class
 * constructor with all five values or a cached reflective constructor that also takes the mask.
 * toJson writes all five names in the same fixed order, whatever their values.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveChatPreChatFormContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatPreChatFormContentItem>() {
    /**
     * selectName returns a name's position in this list, which is the number used by the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "value", "text", "variableName")
    private val typeAdapter: JsonAdapter<LiveChatPreChatFormContentType?> = moshi.adapter(LiveChatPreChatFormContentType::class.java, emptySet(), "type")
    /**
     * One String adapter serves label, value, text and variableName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    @Volatile
    private var constructor: Constructor<LiveChatPreChatFormContentItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveChatPreChatFormContentItem)"
    }

    override fun fromJson(reader: JsonReader): LiveChatPreChatFormContentItem {
        reader.beginObject()
        var type: LiveChatPreChatFormContentType? = null
        var label: String? = null
        var `value`: String? = null
        var text: String? = null
        var variableName: String? = null
        // Bits 0 to 4 stand for type, label, value, text and variableName in that order; a bit
        // still set at the end means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    `value` = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    variableName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the five lowest bits cleared is -32. If only "label" and "text" arrive, mask0 is
        // -1 & ~2 & ~8 = -11, which leaves bits 1, 4 and 16 set, so type, value and variableName
        // take their null defaults.
        if (mask0 == -32) {
            return LiveChatPreChatFormContentItem(
                type = type,
                label = label,
                value = value,
                text = text,
                variableName = variableName
            )
        } else {
            // Not every property was read: the synthetic constructor applies the defaults for the unset bits
            var localConstructor: Constructor<LiveChatPreChatFormContentItem>? = constructor
            if (localConstructor == null) {
                // The signature is the five property types followed by the int mask and the marker
                // type; it is looked up once and stored for later calls.
                localConstructor = LiveChatPreChatFormContentItem::class.java.getDeclaredConstructor(
                        LiveChatPreChatFormContentType::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructor = localConstructor
            }
            // The final null fills the marker parameter.
            return localConstructor.newInstance(type, label, value, text, variableName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveChatPreChatFormContentItem?) {
        // A null item throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("variableName")
        stringAdapter.toJson(writer, value.variableName)
        writer.endObject()
    }
}
