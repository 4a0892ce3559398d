/*
 * Converts ButtonModel to and from a JSON object keyed text, caption, action and url, reading and
 * writing all four through one shared String adapter. While reading, fromJson keeps a bitmask of
 * which keys were missing. If all four keys are present, it calls the plain constructor. Otherwise
 * it calls a reflective constructor that takes the mask and gives each missing property its
 * default. That constructor is looked up once and cached in constructorRef, and keys outside the
 * four are skipped.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ButtonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonModel>() {
    /**
     * selectName in fromJson returns a key's index in this list, so the order here must match the
     * numbered when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "text",
            "caption",
            "action",
            "url",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Volatile so a constructor found by one thread is seen by others; if two threads race, the
     * lookup is simply done twice.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonModel>? = null

    override fun fromJson(reader: JsonReader): ButtonModel {
        var text: String? = null
        var caption: String? = null
        var action: String? = null
        var url: String? = null
        // Each bit stays set while its property is missing from the JSON, so defaults apply to it
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks text as present, even when its JSON value is null, so
                    // text is then taken as given rather than defaulted.
                    mask = mask and 1.inv()
                }
                1 -> {
                    caption = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown names come back as -1 and are dropped together with their values, so
                    // extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low four bits cleared is -16, which means every key appeared. For example,
        // with only text and url the mask is -1 & ~1 & ~8 = -10, so the else branch runs and
        // caption and action get their defaults.
        return if (mask == -16) {
            ButtonModel(text, caption, action, url)
        } else {
            // The lookup expects four String parameters, an int mask and the marker type, so any
            // change to ButtonModel's properties must be mirrored in this list.
            val localConstructor: Constructor<ButtonModel> = this.constructorRef ?: ButtonModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(text, caption, action, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonModel?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers who need null
            // output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in a fixed order, whatever their values.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 43 is only the starting buffer capacity, not a length limit.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ButtonModel").append(')')
    }
}
