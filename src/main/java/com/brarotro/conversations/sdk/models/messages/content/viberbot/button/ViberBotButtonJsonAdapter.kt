/*
 * Converts ViberBotButton to and from a JSON object with six keys: columns, rows, action,
 * background, media and text. Reading delegates each value to Moshi's adapter for its type and
 * tracks the keys that appeared in a six-bit mask. When every key appeared, it calls the primary
 * constructor directly. Otherwise a cached reflective constructor is given the mask, so absent
 * properties take the class's defaults. Writing emits all six keys in fixed order through the same
 * delegate adapters.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button

import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.ViberBotButtonAction
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background.ViberBotButtonBackground
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media.ViberBotButtonMedia
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.text.ViberBotButtonText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberBotButton>() {
    /**
     * Positions here are what selectName returns and map one-to-one onto mask bits 0 to 5 in
     * fromJson, so reordering or inserting a name requires updating those branches and masks
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "columns",
            "rows",
            "action",
            "background",
            "media",
            "text",
        )

    /**
     * Shared by columns and rows; reads and writes nullable boxed Int values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "columns",
        )

    private val nullableViberBotButtonActionAdapter: JsonAdapter<ViberBotButtonAction> =
        moshi.adapter(
            ViberBotButtonAction::class.java,
            emptySet(),
            "action",
        )

    private val nullableViberBotButtonBackgroundAdapter: JsonAdapter<ViberBotButtonBackground> =
        moshi.adapter(
            ViberBotButtonBackground::class.java,
            emptySet(),
            "background",
        )

    private val nullableViberBotButtonMediaAdapter: JsonAdapter<ViberBotButtonMedia> =
        moshi.adapter(
            ViberBotButtonMedia::class.java,
            emptySet(),
            "media",
        )

    private val nullableViberBotButtonTextAdapter: JsonAdapter<ViberBotButtonText> =
        moshi.adapter(
            ViberBotButtonText::class.java,
            emptySet(),
            "text",
        )

    /**
     * Holds the defaults-aware constructor after the first lookup. Volatile makes a cached value
     * visible to other threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotButton>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ViberBotButton").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ViberBotButton {
        var columns: Int? = null
        var rows: Int? = null
        var action: ViberBotButtonAction? = null
        var background: ViberBotButtonBackground? = null
        var media: ViberBotButtonMedia? = null
        var text: ViberBotButtonText? = null

        // Bit 0 is columns, 1 rows, 2 action, 3 background, 4 media and 5 text. A key that is read
        // clears its bit even when its value is JSON null, and unknown keys leave the mask
        // untouched.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    columns = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    rows = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    action = nullableViberBotButtonActionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    background = nullableViberBotButtonBackgroundAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    media = nullableViberBotButtonMediaAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    text = nullableViberBotButtonTextAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means bits 0 to 5 are all cleared. For example, if only action and text are
        // present, -1 with bits 2 and 5 cleared gives 0xffffffdb, so this check fails. The
        // reflective path then uses defaults for columns, rows, background and media.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters except the defaults mask have values, invoke the constructor directly.
            return ViberBotButton(columns, rows, action, background, media, text)
        } else {
            // At least value was absent, use the (reflective) constructor to use Kotlin default
            // values.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The parameter list is the six property types, then an Int for the mask, then the
            // marker class. If it does not match a declared constructor, getDeclaredConstructor
            // throws.
            if (localConstructor == null) {
                localConstructor =
                    ViberBotButton::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        ViberBotButtonAction::class.java,
                        ViberBotButtonBackground::class.java,
                        ViberBotButtonMedia::class.java,
                        ViberBotButtonText::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // Arguments are in the same order as the looked-up signature; null fills the marker
            // slot.
            return localConstructor.newInstance(columns, rows, action, background, media, text, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ViberBotButton?,
    ) {
        // This adapter does not accept null itself; nullSafe() wraps it so null is written instead
        // of throwing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls, so the writer's serializeNulls setting
        // decides whether null keys appear in the output.
        writer.beginObject()
        writer.name("columns")
        nullableIntAdapter.toJson(writer, value_.columns)
        writer.name("rows")
        nullableIntAdapter.toJson(writer, value_.rows)
        writer.name("action")
        nullableViberBotButtonActionAdapter.toJson(writer, value_.action)
        writer.name("background")
        nullableViberBotButtonBackgroundAdapter.toJson(writer, value_.background)
        writer.name("media")
        nullableViberBotButtonMediaAdapter.toJson(writer, value_.media)
        writer.name("text")
        nullableViberBotButtonTextAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
