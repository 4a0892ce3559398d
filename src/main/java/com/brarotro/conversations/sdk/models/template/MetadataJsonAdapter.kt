/*
 * Reads and writes Metadata as a JSON object with optional "sender" and "editorState" strings.
 * fromJson consumes members in any order and drops unknown ones. It tracks the names it saw in a
 * bit mask, which decides between a direct constructor call and Kotlin's default-arguments
 * constructor, looked up lazily by reflection. toJson rejects a null value and emits sender before
 * editorState.
 */
package com.brarotro.conversations.sdk.models.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
    /**
     * Index 0 selects "sender" and index 1 selects "editorState"; fromJson's branches depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sender",
        "editorState"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sender")

    /**
     * Holds the defaults constructor after the first lookup. Being volatile, a lookup stored by
     * one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Metadata>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Metadata").append(')')
    }

    override fun fromJson(reader: JsonReader): Metadata {
        var sender: String? = null
        var editorState: String? = null
        // Starts at -1 with every bit set. Bit 0 clears when "sender" is read and bit 1 clears
        // when "editorState" is read. An explicit JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    editorState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName returned -1, so the unrecognized name and its whole value are
                    // consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return Metadata(
                sender = sender,
                editorState = editorState
            )
        } else {
            val localConstructor: Constructor<Metadata>? = constructorRef
            val constructorToUse =
                localConstructor ?: Metadata::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For input carrying only editorState, the mask is 0xfffffffd, so sender takes its
            // default of null. The trailing null fills the marker parameter.
            return constructorToUse.newInstance(
                sender,
                editorState,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        // A top-level null is refused here. Callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender")
        nullableStringAdapter.toJson(writer, value_.sender)

        writer.name("editorState")
        nullableStringAdapter.toJson(writer, value_.editorState)

        writer.endObject()
    }
}
