/*
 * Converts CallLink to and from a JSON object with the single key id. fromJson skips unknown keys
 * and uses bit 0 of a mask to record whether id appeared. If id is present, even as a JSON null,
 * fromJson calls the constructor directly; if id is absent, it uses the cached defaults
 * constructor. toJson writes id through the same nullable adapter.
 */
package com.brarotro.conversations.sdk.models.rtc

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

class CallLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Because the type is nullable, a JSON null for id is accepted as a value rather than
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared across calls; concurrent first lookups only store equivalent constructors.
     */
    @Volatile
    private var cachedConstructor: Constructor<CallLink>? = null

    override fun fromJson(reader: JsonReader): CallLink {
        var mask0 = -1
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // The bit is cleared even for a null value, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a"} gives 0xfffffffe and CallLink("a"), while {} leaves -1 and takes the
        // reflective path, where the default null applies.
        if (mask0 == 0xfffffffe.toInt()) {
            return CallLink(id)
        } else {
            val localConstructor = cachedConstructor
            val constructor: Constructor<CallLink>
            if (localConstructor == null) {
                constructor = CallLink::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(
                    id,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("CallLink").append(')') }
}
