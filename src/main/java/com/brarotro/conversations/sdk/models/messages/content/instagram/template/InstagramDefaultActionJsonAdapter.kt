/*
 * Converts InstagramDefaultAction to and from a JSON object with a single "url" key. fromJson
 * notes in bit 0 of a mask whether "url" was present. It then calls the constructor directly, or
 * calls a cached reflective defaults constructor when the key was absent. toJson always writes the
 * one key.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InstagramDefaultActionJsonAdapter(moshi: Moshi) :
        JsonAdapter<InstagramDefaultAction>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InstagramDefaultAction").append(')')
    }

    /**
     * Index 0 is the only match that selectName can return; anything else arrives as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "url")

    @Volatile
    private var constructorRef: Constructor<InstagramDefaultAction>? = null

    public override fun fromJson(reader: JsonReader): InstagramDefaultAction {
        var url: String? = null

        reader.beginObject()
        // Bit 0 is cleared when "url" is read, even if its value is JSON null.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "url" was seen; an empty object {} leaves the mask at -1, so the
        // defaults constructor gives url its declared default.
        if (mask1 == 0xfffffffe.toInt()) {
            // All parameters with reflection-compatible type are arguments in the same sequence
            // as the properties are declared
            return InstagramDefaultAction(url = url)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InstagramDefaultAction> =
                        this.constructorRef ?:
                        (InstagramDefaultAction::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The arguments are url, the mask, and a null marker slot, matching the
            // three-parameter constructor above.
            val arguments: Array<Any?> = arrayOfNulls<Any?>(3)
            arguments[0] = url
            arguments[1] = mask1
            arguments[2] = null
            return localConstructor.newInstance(*arguments)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: InstagramDefaultAction?) {
        // Throws on null input; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The "url" name is always written; a null value is emitted or omitted according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
