/*
 * Maps a GraphQL custom scalar that holds arbitrary JSON to its raw JSON text in Kotlin and back,
 * using JsonStreamCopier in both directions.
 */
package com.brarotro.conversations.sdk.internal.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

internal class JsonStringAdapter : Adapter<String> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        val buffer = Buffer()
        val jsonWriter: JsonWriter = BufferedSinkJsonWriter(buffer)

        JsonStreamCopier.copyJson(reader, jsonWriter)
        // An object field arrives as its JSON text, for example {"a":1}, not as a quoted string.
        return buffer.readUtf8()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        val buffer = Buffer()
            .write(value.encodeUtf8())
        // The string is parsed, not quoted: it must hold valid JSON, and its tokens are written
        // inline into the outgoing document.
        val jsonReader = BufferedSourceJsonReader(buffer)

        jsonReader.let { JsonStreamCopier.copyJson(it, writer) }
    }
}
