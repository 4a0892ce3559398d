/*
 * Moshi adapter that writes a WhatsApp template as the JSON object the API expects. The template
 * name goes at the top level, the language goes inside a nested object, and the parameters become
 * an array of one-key objects.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.models.messages.content.whatsapp.WhatsAppContentData
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class WhatsAppTemplateContentDataAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): WhatsAppContentData.Template {
        throw UnsupportedOperationException()
    }

    @ToJson
    fun toJson(writer: JsonWriter, data: WhatsAppContentData.Template?) {
        // A null template writes a JSON null.
        if (data == null) {
            writer.nullValue()
            return
        }

        // Parameters ["a", "b"] are written as [{"param1key":"a"},{"param2key":"b"}], with the
        // numbering starting at one. The language is wrapped as {"code": language}.
        writer.beginObject()
            .name("templateName").value(data.templateName)
            .name("language").beginObject().name("code").value(data.language).endObject()
            .name("parameters")
            .beginArray().also { jsonWriter ->
                data.parameters.forEachIndexed { index, value ->
                    jsonWriter.beginObject()
                        .name("param${index + 1}key").value(value).endObject()
                }
            }
            .endArray()
            .endObject()
    }
}
