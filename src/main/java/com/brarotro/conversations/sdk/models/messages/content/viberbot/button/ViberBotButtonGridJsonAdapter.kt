/*
 * Converts ViberBotButtonGrid to and from a JSON object with the keys buttons, buttonsGroupColumns
 * and buttonsGroupRows. Reading stores each key's value in a local and clears one bit of a mask
 * for every key seen. If all three keys appeared, the primary constructor is called. Otherwise a
 * reflectively found constructor receives the mask, so the class's own defaults fill the absent
 * keys. That constructor is looked up once and cached in a field shared by all later calls.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotButtonGridJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberBotButtonGrid>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches and
     * mask bits in fromJson: 0 buttons, 1 buttonsGroupColumns, 2 buttonsGroupRows.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "buttons",
            "buttonsGroupColumns",
            "buttonsGroupRows",
        )

    private val nullableListOfViberBotButtonAdapter: JsonAdapter<List<ViberBotButton>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ViberBotButton::class.java),
            emptySet(),
            "buttons",
        )

    /**
     * Serves both buttonsGroupColumns and buttonsGroupRows, as boxed Int values that may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "buttonsGroupColumns",
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look one up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotButtonGrid>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ViberBotButtonGrid").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ViberBotButtonGrid {
        var buttons: List<ViberBotButton>? = null
        var buttonsGroupColumns: Int? = null
        var buttonsGroupRows: Int? = null

        // Starts with every bit set; reading a key clears its bit, so any bit still set marks a
        // parameter that should take its default.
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
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the default.
                    buttons = nullableListOfViberBotButtonAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    buttonsGroupColumns = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    buttonsGroupRows = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared. If only buttons is present, the mask is left
        // at 0xfffffffe, so this branch is skipped and columns and rows get their defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters except the defaults mask have values, invoke the constructor directly.
            return ViberBotButtonGrid(
                buttons = buttons,
                buttonsGroupColumns = buttonsGroupColumns,
                buttonsGroupRows = buttonsGroupRows,
            )
        } else {
            // At least value was absent, use the (reflective) constructor to use Kotlin default
            // values.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    ViberBotButtonGrid::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(buttons, buttonsGroupColumns, buttonsGroupRows, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ViberBotButtonGrid?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order; whether null values are written depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("buttons")
        nullableListOfViberBotButtonAdapter.toJson(writer, value_.buttons)
        writer.name("buttonsGroupColumns")
        nullableIntAdapter.toJson(writer, value_.buttonsGroupColumns)
        writer.name("buttonsGroupRows")
        nullableIntAdapter.toJson(writer, value_.buttonsGroupRows)
        writer.endObject()
    }
}
