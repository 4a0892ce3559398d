/*
 * Converts CfUrl to and from a JSON object with the optional properties fileId and publicUrl.
 * fromJson clears bit 0 or bit 1 of mask when the matching name is read, even if the value is
 * null, and it ignores other names. When both names were present, it calls the constructor
 * directly. Otherwise it calls the synthetic defaults constructor, found by reflection once and
 * cached in constructorRef, so absent properties take CfUrl's defaults. toJson writes both names
 * in the same order.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CfUrlJsonAdapter(moshi: Moshi) : JsonAdapter<CfUrl>() {
    private val options = JsonReader.Options.of("fileId", "publicUrl")
    /**
     * One nullable String adapter serves both properties.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "fileId"
    )

    @Volatile
    private var constructorRef: Constructor<CfUrl>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CfUrl)"

    override fun fromJson(reader: JsonReader): CfUrl {
        reader.beginObject()

        var mask = -1

        var fileId: String? = null
        var publicUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fileId = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    publicUrl = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x00000002.inv()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared. If the JSON holds only fileId, mask is
        // 0xfffffffd, and the set bit 1 tells the defaults constructor to use publicUrl's default.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") return CfUrl(
                fileId = fileId,
                publicUrl = publicUrl,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?: CfUrl::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot declared in the lookup
            // above.
            return localConstructor.newInstance(
                fileId,
                publicUrl,
                mask,
                null
            )
        }
    }

    /**
     * A null CfUrl throws here, so callers that want null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CfUrl?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("publicUrl")
        nullableStringAdapter.toJson(writer, value_.publicUrl)
        writer.endObject()
    }
}
