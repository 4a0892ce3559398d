/*
 * Converts Templates to and from JSON with Moshi, passing the list and pagination values to
 * adapters taken from the given Moshi instance. fromJson reads the object's keys in any order,
 * skips unknown ones, and records in a bit mask which of the two known keys appeared. When both
 * appeared it calls the primary constructor. Otherwise it looks up the Kotlin default-arguments
 * constructor by reflection, caches it, and passes the mask so that missing fields take their
 * defaults. toJson writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.template

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TemplatesJsonAdapter(moshi: Moshi) : JsonAdapter<Templates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templates", "pagination")

    private val nullableListOfTemplateAdapter: JsonAdapter<List<Template>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Template::class.java),
            emptySet(), "templates")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, setOf(), "pagination")

    @Volatile
    private var constructorRef: Constructor<Templates>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Templates").append(')')
    }

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun fromJson(reader: JsonReader): Templates {
        var templates: List<Template>? = null
        var pagination: Pagination? = null
        // Starts with every bit set; bit 0 is cleared once templates is read and bit 1 once
        // pagination is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    templates = this.nullableListOfTemplateAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pagination = this.nullablePaginationAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4 (binary ...11111100), so this branch runs only when
        // both keys were present.
        if (mask == -4) {
            return Templates(
                templates = templates,
                pagination = pagination
            )
        }
        val localConstructor: Constructor<Templates> = this.constructorRef ?:
            Templates::class.java.getDeclaredConstructor(List::class.java, Pagination::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and each bit still set in mask tells the
        // constructor to use that argument's default value.
        return localConstructor.newInstance(
            templates,
            pagination,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Templates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        this.nullableListOfTemplateAdapter.toJson(writer, value_.templates)
        writer.name("pagination")
        this.nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
