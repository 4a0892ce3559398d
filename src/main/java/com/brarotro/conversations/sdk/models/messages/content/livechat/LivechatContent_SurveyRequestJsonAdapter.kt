/*
 * Converts LivechatContent.SurveyRequest to and from a JSON object with four string keys
 * (question, followUpQuestion, positiveAnswer, negativeAnswer) and the flag
 * isFollowUpQuestionEnabled. The four strings share one nullable string adapter, and the flag uses
 * a nullable Boolean adapter. fromJson clears one mask bit per key it sees and calls the primary
 * constructor only when all five keys were present. Otherwise the cached reflective
 * default-argument constructor receives the mask, so missing keys take their defaults. toJson
 * writes the five keys in declaration order.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_SurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LivechatContent.SurveyRequest>() {
    @Volatile
    private var constructorRef: Constructor<LivechatContent.SurveyRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "question",
        "followUpQuestion",
        "positiveAnswer",
        "negativeAnswer",
        "isFollowUpQuestionEnabled",
    )

    /**
     * One adapter serves all four string keys; "question" merely labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "question")
    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive, so JSON null can be
     * read and written for the nullable flag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFollowUpQuestionEnabled")

    override fun fromJson(reader: JsonReader): LivechatContent.SurveyRequest {
        var question: String? = null
        var followUpQuestion: String? = null
        var positiveAnswer: String? = null
        var negativeAnswer: String? = null
        var isFollowUpQuestionEnabled: Boolean? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    followUpQuestion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    positiveAnswer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    negativeAnswer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isFollowUpQuestionEnabled = nullableBooleanAdapter.fromJson(reader)
                    // 0x10 is bit 4, for the fifth property; the mask bit for property n is 1 shl
                    // n.
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0 through 4 are all cleared, so every key was present, including any
        // explicit null.
        if (mask == -32) {
            return LivechatContent.SurveyRequest(
                question = question,
                followUpQuestion = followUpQuestion,
                positiveAnswer = positiveAnswer,
                negativeAnswer = negativeAnswer,
                isFollowUpQuestionEnabled = isFollowUpQuestionEnabled,
            )
        }
        // The boxed Boolean class here must match the nullable flag's parameter type in the
        // default-argument constructor; with the primitive boolean class the lookup would not find
        // it.
        val constructor = constructorRef
            ?: LivechatContent.SurveyRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: {"question":"Q","isFollowUpQuestionEnabled":true} clears bits 0 and 4, so the
        // mask is -18 and the other three strings use their defaults.
        return constructor.newInstance(
            question,
            followUpQuestion,
            positiveAnswer,
            negativeAnswer,
            isFollowUpQuestionEnabled,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LivechatContent.SurveyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        nullableStringAdapter?.toJson(writer, value_.question)
        writer.name("followUpQuestion")
        nullableStringAdapter?.toJson(writer, value_.followUpQuestion)
        writer.name("positiveAnswer")
        nullableStringAdapter?.toJson(writer, value_.positiveAnswer)
        writer.name("negativeAnswer")
        nullableStringAdapter?.toJson(writer, value_.negativeAnswer)
        writer.name("isFollowUpQuestionEnabled")
        nullableBooleanAdapter?.toJson(writer, value_.isFollowUpQuestionEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("LivechatContent.SurveyRequest")
        append(')')
    }
}
