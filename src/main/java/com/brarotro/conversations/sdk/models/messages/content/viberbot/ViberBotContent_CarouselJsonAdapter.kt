/*
 * Converts ViberBotContent.Carousel to and from a JSON object with five optional keys, handing
 * each key's value to a nested adapter taken from the Moshi instance at construction. fromJson
 * reads the keys in any order and records which ones appeared in a bitmask. If every key appeared,
 * it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor through
 * reflection, so missing properties get their declared defaults, and caches that constructor in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.ViberBotButtonGrid
import com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard.ViberBotKeyboard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotContent_CarouselJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotContent.Carousel>() {

    /**
     * The capacity 46 is the exact length of the result: 21 characters of prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ViberBotContent.Carousel").append(')')
    }

    /**
     * selectName returns a key's position in this list, so the order here must match the indices 0
     * to 4 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heightScale",
        "backgroundColor",
        "buttonGrid",
        "keyboard",
        "fromDetails")

    /**
     * javaObjectType gives the boxed Integer type, so this adapter can yield null; the last
     * argument is the property name Moshi uses in its error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "heightScale")

    private val nullableViberBotColorAdapter: JsonAdapter<ViberBotColor?> =
        moshi.adapter(ViberBotColor::class.java, emptySet(), "backgroundColor")

    private val nullableViberBotButtonGridAdapter: JsonAdapter<ViberBotButtonGrid?> =
        moshi.adapter(ViberBotButtonGrid::class.java, emptySet(), "buttonGrid")

    private val nullableViberBotKeyboardAdapter: JsonAdapter<ViberBotKeyboard?> =
        moshi.adapter(ViberBotKeyboard::class.java, emptySet(), "keyboard")

    private val nullableViberBotSenderDisplayInfoAdapter:
            JsonAdapter<ViberBotSenderDisplayInfo?> =
                moshi.adapter(ViberBotSenderDisplayInfo::class.java, emptySet(), "fromDetails")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two racing threads may
     * each do the lookup, and either result has the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotContent.Carousel>? = null

    override fun fromJson(reader: JsonReader): ViberBotContent.Carousel {
        var heightScale: Int? = null
        var backgroundColor: ViberBotColor? = null
        var buttonGrid: ViberBotButtonGrid? = null
        var keyboard: ViberBotKeyboard? = null
        var fromDetails: ViberBotSenderDisplayInfo? = null
        // Starts with all 32 bits set, and each key read clears its own bit, from bit 0 for
        // heightScale to bit 4 for fromDetails, so a bit still set marks an absent key. An
        // explicit JSON null still clears the bit, so that property becomes null instead of taking
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    heightScale = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    backgroundColor = nullableViberBotColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    buttonGrid = nullableViberBotButtonGridAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    keyboard = nullableViberBotKeyboardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    fromDetails = nullableViberBotSenderDisplayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all clear, so every key was present. With only
        // heightScale and keyboard in the input, mask0 is 0xfffffff6, so the else branch runs and
        // backgroundColor, buttonGrid and fromDetails take their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            ViberBotContent.Carousel(
                heightScale = heightScale,
                backgroundColor = backgroundColor,
                buttonGrid = buttonGrid,
                keyboard = keyboard,
                fromDetails = fromDetails
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: run {
                // The defaults constructor takes the five properties, then the int mask and a
                // marker argument, which is passed as null below.
                val localConstructorRef =
                    ViberBotContent.Carousel::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        ViberBotColor::class.java,
                        ViberBotButtonGrid::class.java,
                        ViberBotKeyboard::class.java,
                        ViberBotSenderDisplayInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructorRef
                localConstructorRef
            }).newInstance(
                heightScale,
                backgroundColor,
                buttonGrid,
                keyboard,
                fromDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViberBotContent.Carousel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heightScale")
        nullableIntAdapter.toJson(writer, value_.heightScale)
        writer.name("backgroundColor")
        nullableViberBotColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("buttonGrid")
        nullableViberBotButtonGridAdapter.toJson(writer, value_.buttonGrid)
        writer.name("keyboard")
        nullableViberBotKeyboardAdapter.toJson(writer, value_.keyboard)
        writer.name("fromDetails")
        nullableViberBotSenderDisplayInfoAdapter.toJson(writer, value_.fromDetails)
        writer.endObject()
    }
}
