/*
 * Converts TemplatesResponse to and from JSON the same way TemplateResponseJsonAdapter handles a
 * single template, but with two keys. Each list element is decoded by the adapter Moshi returns
 * for TemplateResponse, a two-bit mask records which keys appeared, and a missing key sends
 * construction through the cached default-argument constructor.
 */
package com.brarotro.conversations.sdk.internal.api.models.template

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TemplatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplatesResponse>() {
    /**
     * Index 0 is "templates" (bit 0b1) and index 1 is "pagination" (bit 0b10).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "templates",
            "pagination",
        )
    /**
     * Built as a parameterized List<TemplateResponse> type so the element type reaches Moshi.
     */
    private val templatesAdapter: JsonAdapter<List<TemplateResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TemplateResponse::class.java),
            emptySet(),
            "templates",
        )
    private val paginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * Cached after the first lookup; racing first calls may each look it up, but they store the
     * same constructor.
     */
    @Volatile
    private var constructorReference: Constructor<TemplatesResponse>? = null

    override fun fromJson(reader: JsonReader): TemplatesResponse {
        var templates: List<TemplateResponse>? = null
        var pagination: Pagination? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    templates = templatesAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
            }
        }
        reader.endObject()
        // Both fields were present in the JSON
        if (mask == 0xfffffffc.toInt()) {
            // 0xfffffffc as an Int is -4, with both low bits clear, so both values came from the
            // JSON.
            return TemplatesResponse(
                templates = templates,
                pagination = pagination,
            )
        }
        // Takes List and Pagination, then the primitive Int mask and the marker;
        // Int::class.javaPrimitiveType is required because the mask parameter is a primitive int.
        val localConstructor: Constructor<TemplatesResponse> =
            constructorReference ?: TemplatesResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Pagination::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorReference = it }
        // Example: JSON with only pagination leaves mask -1 and ~0b10 = 0xfffffffd, with bit 0
        // set, so templates takes its null default.
        val instance = localConstructor.newInstance(templates, pagination, mask, null)
        return instance
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TemplatesResponse?,
    ) {
        // Null is rejected rather than written; wrapping with nullSafe() covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        templatesAdapter.toJson(writer, value_.templates)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    /**
     * 39 is the length of "GeneratedJsonAdapter(TemplatesResponse)".
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("TemplatesResponse").append(')') }
}
