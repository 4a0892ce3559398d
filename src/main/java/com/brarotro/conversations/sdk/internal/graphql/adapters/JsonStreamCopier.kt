/*
 * Streams a single JSON value from an Apollo JsonReader into a JsonWriter token by token, without
 * building a tree in memory. Both directions of JsonStringAdapter go through copyJson, so any
 * change to which tokens it accepts affects parsing and serializing alike.
 */
package com.brarotro.conversations.sdk.internal.graphql.adapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object JsonStreamCopier {
    // Copies exactly one JSON value; stops once the nesting depth returns to zero
    fun copyJson(reader: JsonReader, writer: JsonWriter) {
        // Counts containers opened but not yet closed; a scalar read while this is 0 is a whole
        // top-level value.
        var depth = 0
        // hasNext is false just before a closing bracket, so the END_ARRAY and END_OBJECT checks
        // keep the loop running until that container is consumed and closed.
        while (reader.hasNext() || reader.peek() == JsonReader.Token.END_ARRAY || reader.peek() == JsonReader.Token.END_OBJECT) {
            when (reader.peek()) {
                JsonReader.Token.BEGIN_ARRAY -> {
                    reader.beginArray()
                    writer.beginArray()
                    depth++
                }

                JsonReader.Token.END_ARRAY -> {
                    reader.endArray()
                    writer.endArray()
                    // Stopping when the outermost container closes leaves the reader on the token
                    // after this value; for {"a":[1]} depth goes 1, 2, back to 1 at ] and to 0 at
                    // }, where the copy ends.
                    if (--depth == 0) break
                }

                JsonReader.Token.BEGIN_OBJECT -> {
                    reader.beginObject()
                    writer.beginObject()
                    depth++
                }

                JsonReader.Token.END_OBJECT -> {
                    reader.endObject()
                    writer.endObject()
                    if (--depth == 0) break
                }

                JsonReader.Token.STRING -> {
                    // A null returned by nextString is written as an empty string.
                    writer.value(reader.nextString() ?: "")
                    if (depth == 0) break
                }

                // A field name never ends the copy, because its value still has to follow.
                JsonReader.Token.NAME -> writer.name(reader.nextName())
                JsonReader.Token.NUMBER -> {
                    val number = reader.nextNumber()
                    writer.value(number)
                    if (depth == 0) break
                }

                JsonReader.Token.LONG -> {
                    writer.value(reader.nextLong())
                    if (depth == 0) break
                }

                JsonReader.Token.BOOLEAN -> {
                    writer.value(reader.nextBoolean())
                    if (depth == 0) break
                }

                JsonReader.Token.NULL -> {
                    reader.nextNull()
                    writer.nullValue()
                    if (depth == 0) break
                }

                JsonReader.Token.END_DOCUMENT -> break
                // An ANY token makes the whole copy fail.
                JsonReader.Token.ANY -> throw NotImplementedError("ANY token not supported.")
            }
        }
        // Fails if the reader ran out before every container it opened was closed.
        check(depth == 0) { "Reader and writer depth mismatch: $depth" }
    }
}
