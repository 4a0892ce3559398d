/*
 * Converts CustomViewCount to and from a JSON object with the keys customViewId and count, passing
 * each value to an adapter obtained from Moshi. While reading, fromJson clears a bit in a mask for
 * each key it sees. If both keys appear, it calls the primary constructor. Otherwise it calls the
 * defaults constructor through reflection, so missing properties keep their declared defaults, and
 * caches that constructor in a volatile field.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CustomViewCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomViewCount>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for customViewId and 1
     * for count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customViewId",
            "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "customViewId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<CustomViewCount>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(CustomViewCount)"

    public override fun fromJson(reader: JsonReader): CustomViewCount {
        var customViewId: String? = null
        var count: Int? = null
        // All bits start set, and bit 0 or bit 1 is cleared once its key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customViewId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    count = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor directly
        if (mask0 == -0x4) {
            return CustomViewCount(
                    customViewId = customViewId,
                    count = count
                    )
        } else {
            val localConstructor: Constructor<CustomViewCount> = this.constructorRef ?:
                    CustomViewCount::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells this constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    customViewId,
                    count,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CustomViewCount?) {
        // A null value throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customViewId")
        this.nullableStringAdapter.toJson(writer, value_.customViewId)
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
