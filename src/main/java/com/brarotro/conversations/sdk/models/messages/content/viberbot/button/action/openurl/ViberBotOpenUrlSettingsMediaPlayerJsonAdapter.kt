/*
 * Converts ViberBotOpenUrlSettingsMediaPlayer to and from JSON with Moshi, using one String
 * adapter for the three text fields and a boxed Boolean adapter for loop. fromJson tracks the keys
 * it has seen in a mask of four low bits. It calls the plain constructor only when all four were
 * read, and otherwise a cached reflective default-argument constructor. toJson writes the four
 * keys in the same order as options.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ViberBotOpenUrlSettingsMediaPlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotOpenUrlSettingsMediaPlayer>() {
    /**
     * The index of each name is the branch number in fromJson and fixes which mask bit that branch
     * clears, so order here, the branches and the bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "title",
            "subtitle", "loop")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUrl")

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null reads as a null loop
     * instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "loop")

    @Volatile
    private var constructorRef: Constructor<ViberBotOpenUrlSettingsMediaPlayer>? = null

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("ViberBotOpenUrlSettingsMediaPlayer")
            append(')') }

    override fun fromJson(reader: JsonReader): ViberBotOpenUrlSettingsMediaPlayer {
        var thumbnailUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var loop: Boolean? = null
        // All bits start set; reading a key, even one whose value is JSON null, clears its bit, so
        // only absent keys stay marked for defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    loop = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, that is, every key was present, so the
        // values pass straight to the constructor.
        if (mask == 0xfffffff0.toInt()) {
            return ViberBotOpenUrlSettingsMediaPlayer(
                thumbnailUrl = thumbnailUrl,
                title = title,
                subtitle = subtitle,
                loop = loop
            )
        } else {
            // Missing keys send parsing here: the four field types, then the Int mask and marker,
            // match Kotlin's synthetic constructor. Example: input with only title gives mask
            // 0xfffffffd, so thumbnailUrl, subtitle and loop take their null defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ViberBotOpenUrlSettingsMediaPlayer> =
                this.constructorRef ?:
                    ViberBotOpenUrlSettingsMediaPlayer::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker parameter; the argument order must follow the
            // parameter types looked up above.
            return localConstructor.newInstance(thumbnailUrl, title, subtitle, loop, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotOpenUrlSettingsMediaPlayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("loop")
        nullableBooleanAdapter.toJson(writer, value_.loop)
        writer.endObject()
    }
}
