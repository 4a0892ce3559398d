/*
 * Converts TemplatesResponse objects to and from JSON with Moshi. The list goes through a
 * List<TemplateResponse> adapter and the paging data through a Pagination adapter. Both properties
 * are required. fromJson fails on an explicit null as soon as it reads it, and on an absent key
 * once the object has ended. toJson always writes both properties.
 */
package com.brarotro.conversations.sdk.api.models.template

import com.squareup.moshi.Types
import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TemplatesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TemplatesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templates", "pagination")

    /**
     * Each element of the list is read and written by Moshi's adapter for TemplateResponse.
     */
    private val listOfTemplateResponseAdapter: JsonAdapter<List<TemplateResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TemplateResponse::class.java),
            emptySet(), "templates")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
            emptySet(), "pagination")

    override fun toString(): String = "GeneratedJsonAdapter(TemplatesResponse)"

    /**
     * No mask is kept here because neither property has a default: every path either sets both
     * properties or throws.
     */
    public override fun fromJson(reader: JsonReader): TemplatesResponse {
        var templates: List<TemplateResponse>? = null
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    templates = this.listOfTemplateResponseAdapter.fromJson(reader)
                    if (templates == null) {
                        // The error is thrown at the offending value, so it points to the JSON
                        // null rather than to the end of the object.
                        throw Util.unexpectedNull("templates", "templates", reader)
                    }
                }
                1 -> {
                    pagination = this.paginationAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull("pagination", "pagination",
                                reader)
                    }
                }
                -1 -> {
                    // An unknown key and its value are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property is null here only when its key never appeared, because a null read from JSON
        // has already thrown above. For a duplicated key, the last value read is kept.
        return TemplatesResponse(
            templates = templates ?: throw Util.missingProperty("templates",
                    "templates", reader),
            pagination = pagination ?: throw Util.missingProperty("pagination",
                    "pagination", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TemplatesResponse?) {
        // A null value is rejected here, so a caller that needs null written out must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        this.listOfTemplateResponseAdapter.toJson(writer, value_.templates)
        writer.name("pagination")
        this.paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
