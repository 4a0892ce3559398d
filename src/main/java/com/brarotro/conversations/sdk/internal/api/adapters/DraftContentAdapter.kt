/*
 * Moshi asks this factory about each type it needs. For plain DraftContent the factory wraps the
 * adapter that would otherwise be used, branches on the next token when reading, and passes writes
 * straight through.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.email.DraftContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Hands out the adapter of DraftContent itself. A draft's content is stored as a JSON string (the
 * GraphQL draft fragment carries it that way), so a string value is parsed as the encoded object;
 * an object is read as is. Writing is left to the next adapter.
 */
internal class DraftContentAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != DraftContent::class.java) {
            return null
        }
        // nextAdapter skips this factory, so the delegate is never this wrapper and reading cannot
        // recurse into it.
        val delegate = moshi.nextAdapter<DraftContent>(this, type, annotations)
        // nullSafe deals with a JSON null on both sides before either branch runs.
        return object : JsonAdapter<DraftContent>() {
            override fun fromJson(reader: JsonReader): DraftContent? =
                if (reader.peek() == JsonReader.Token.STRING) {
                    // nextString consumes the token first, and its text is then parsed as a
                    // separate JSON document.
                    delegate.fromJson(reader.nextString())
                } else {
                    delegate.fromJson(reader)
                }

            override fun toJson(writer: JsonWriter, value: DraftContent?) {
                delegate.toJson(writer, value)
            }
        }.nullSafe()
    }
}
