/*
 * Converts LivechatContent.SurveyResponse to and from a JSON object with the keys message and
 * surveySatisfaction. The surveySatisfaction key is read and written through the adapter the Moshi
 * instance supplies for SurveyResponseSatisfaction. fromJson marks each key it sees in a bit mask
 * and uses the primary constructor when both keys appeared. Otherwise it uses the cached
 * reflective default-argument constructor, so absent keys take their defaults. toJson writes both
 * keys and refuses a null value outright.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_SurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LivechatContent.SurveyResponse>() {
    @Volatile
    private var constructorRef: Constructor<LivechatContent.SurveyResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("message", "surveySatisfaction")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableSurveyResponseSatisfactionAdapter: JsonAdapter<SurveyResponseSatisfaction?> =
        moshi.adapter(SurveyResponseSatisfaction::class.java, emptySet(), "surveySatisfaction")

    override fun fromJson(reader: JsonReader): LivechatContent.SurveyResponse {
        var message: String? = null
        var surveySatisfaction: SurveyResponseSatisfaction? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys get -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value and keeps its bit cleared.
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    surveySatisfaction = nullableSurveyResponseSatisfactionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, and this path avoids reflection entirely.
        if (mask == -4) {
            return LivechatContent.SurveyResponse(message = message, surveySatisfaction = surveySatisfaction)
        }
        val constructor = constructorRef
            ?: LivechatContent.SurveyResponse::class.java.getDeclaredConstructor(
                String::class.java,
                SurveyResponseSatisfaction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: {"message":"thanks"} gives mask -2, so only surveySatisfaction falls back to
        // its default.
        return constructor.newInstance(message, surveySatisfaction, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LivechatContent.SurveyResponse?) {
        // Null is refused rather than written as JSON null; wrapping this adapter with nullSafe()
        // handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter?.toJson(writer, value_.message)
        writer.name("surveySatisfaction")
        nullableSurveyResponseSatisfactionAdapter?.toJson(writer, value_.surveySatisfaction)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LivechatContent.SurveyResponse")
        append(')')
    }
}
