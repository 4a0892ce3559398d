/*
 * Reads and writes a SurveyResponse as a JSON object with the keys "message" and
 * "surveySatisfaction". The second key is parsed by Moshi's adapter for SurveyResponseSatisfaction
 * and held locally as satisfaction. fromJson clears one mask bit per key seen and uses the primary
 * constructor when both keys appeared. Otherwise it uses a cached reflective constructor that
 * applies the Kotlin defaults for the absent keys. toJson writes both keys.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveChatInboundContent_SurveyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.SurveyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "surveySatisfaction",
    )

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "message",
        )

    private val satisfactionAdapter: JsonAdapter<SurveyResponseSatisfaction> =
        moshi.adapter(
            SurveyResponseSatisfaction::class.java,
            setOf(),
            "surveySatisfaction",
        )

    /**
     * Filled on the first fromJson call that lacks a key, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<LiveChatInboundContent.SurveyResponse>? = null

    /**
     * 59 is 21 for "GeneratedJsonAdapter(" plus 37 for the class name plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(59)
            .apply {
                append("GeneratedJsonAdapter(")
                append("LiveChatInboundContent.SurveyResponse")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): LiveChatInboundContent.SurveyResponse {
        reader.beginObject()
        var message: String? = null
        var satisfaction: SurveyResponseSatisfaction? = null
        // Bit 0 tracks "message" and bit 1 tracks "surveySatisfaction"; clearing both gives -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    satisfaction = satisfactionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName did not consume the unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key counts as seen even when its value parsed to null; a repeated key only replaces
        // the value.
        if (mask0 == -4) {
            return LiveChatInboundContent.SurveyResponse(
                message = message,
                surveySatisfaction = satisfaction,
            )
        } else {
            // Missing fields: the synthetic constructor applies their default values.
            val localConstructor: Constructor<LiveChatInboundContent.SurveyResponse> =
                this.constructorRef ?: LiveChatInboundContent.SurveyResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    SurveyResponseSatisfaction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: with only "message" present, the mask is -1 and not 1 = -2, so bit 1 is
            // still set and surveySatisfaction takes its default; the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                message,
                satisfaction,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.SurveyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("surveySatisfaction")
        satisfactionAdapter.toJson(writer, value_.surveySatisfaction)
        writer.endObject()
    }
}
