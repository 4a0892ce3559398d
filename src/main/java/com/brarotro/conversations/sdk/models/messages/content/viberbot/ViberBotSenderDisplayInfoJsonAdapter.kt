/*
 * Converts ViberBotSenderDisplayInfo to and from a JSON object with "name" and "avatar", both
 * nullable strings read through one shared adapter. fromJson tracks in mask0 which keys were
 * present, then picks between the plain constructor and a defaults constructor. The defaults
 * constructor is found by reflection and cached in constructorRef. toJson writes both keys every
 * time.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ViberBotSenderDisplayInfo; every field is optional, "name", "avatar" may be absent or null.
 */
class ViberBotSenderDisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotSenderDisplayInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar")

    /**
     * This single nullable String adapter serves both name and avatar.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. A race on the
     * first call only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotSenderDisplayInfo>? = null

    /**
     * 47 is the exact length: 21 for the prefix, 25 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ViberBotSenderDisplayInfo").append(')') }

    override fun fromJson(reader: JsonReader): ViberBotSenderDisplayInfo {
        var name_: String? = null
        var avatar_: String? = null
        // Bit 0 (value 1) is name and bit 1 (value 2) is avatar. For example, with both keys
        // present, -1 and 0xfffffffe and 0xfffffffd gives 0xfffffffc, so the direct branch runs.
        // With only name present, mask0 is 0xfffffffe, and the defaults constructor fills avatar.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    avatar_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return ViberBotSenderDisplayInfo(
                name = name_,
                avatar = avatar_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<ViberBotSenderDisplayInfo> = this.constructorRef ?:
            ViberBotSenderDisplayInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Because both declared defaults are null, an absent key and an explicit null end as the
        // same null value. The mask only decides which constructor builds the object.
        return localConstructor.newInstance(
            name_,
            avatar_,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotSenderDisplayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
