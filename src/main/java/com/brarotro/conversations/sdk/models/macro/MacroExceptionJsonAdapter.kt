/*
 * Reads and writes MacroException as a JSON object with the keys action and error. Reading sends
 * both keys through one shared nullable string adapter, skips unknown keys, and records in a bit
 * mask which keys appeared. It then picks the primary constructor or a cached reflected defaults
 * constructor.
 */
package com.brarotro.conversations.sdk.models.macro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MacroExceptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MacroException>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "error")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(MacroException)"

    override fun fromJson(reader: JsonReader): MacroException {
        // Starts with all bits set; reading action clears bit 0 and reading error clears bit 1,
        // even when the JSON value is an explicit null.
        var _mask = -1
        var action: String? = null

        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys seen gives 0xfffffffc. With only action present the mask stays 0xfffffffe, so
        // the set bit 1 makes the defaults constructor use error's default.
        return if (_mask == 0xfffffffc.toInt()) {
            MacroException(
                action = action,
                error = error,
            )
        } else {
            val localConstructor: Constructor<MacroException> = this.constructorRef ?:
            MacroException::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                action,
                error,
                _mask,
                null,
            )
        }
    }

    /**
     * A null model throws instead of writing JSON null; both names are then written in a fixed
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: MacroException?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)

        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    /**
     * Filled on first use by the reflective lookup and reused after that; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<MacroException>? = null}
