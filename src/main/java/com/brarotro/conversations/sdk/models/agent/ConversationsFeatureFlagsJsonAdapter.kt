/*
 * Reads and writes ConversationsFeatureFlags as a JSON object holding the string lists enabled and
 * deleted. fromJson tracks in a bit mask which of the two keys appeared and builds the object
 * directly when both did. Otherwise it goes through the cached reflective defaults constructor,
 * where each missing list takes its default of null. toJson writes both keys every time.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationsFeatureFlagsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationsFeatureFlags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "deleted")

    /**
     * One adapter serves both fields because both have the type List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "enabled",
    )

    @Volatile
    private var constructorRef: Constructor<ConversationsFeatureFlags>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConversationsFeatureFlags)".toString()

    override fun fromJson(reader: JsonReader): ConversationsFeatureFlags {
        var enabled: List<String>? = null
        var deleted: List<String>? = null
        // Bit 0 stands for enabled and bit 1 for deleted; each is cleared when its key is read,
        // even if the value is null.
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
                    enabled = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    deleted = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, input holding only "deleted" clears bit 1 and leaves the mask at
        // 0xfffffffd, so the reflective path runs and enabled gets its default null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConversationsFeatureFlags(
                enabled = enabled,
                deleted = deleted,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ConversationsFeatureFlags::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The newInstance arguments follow the declared parameter list: the two lists, then
            // the mask, then null for the marker.
            return localConstructor.newInstance(
                enabled,
                deleted,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConversationsFeatureFlags?) {
        // Throws rather than writing null; callers who want null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableListOfStringAdapter.toJson(writer, value_.enabled)
        writer.name("deleted")
        nullableListOfStringAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }
}
