/*
 * Converts LiveChatOutboundContent.SurveyRequest to and from a JSON object with four string keys
 * (question, followUpQuestion, positiveAnswer, negativeAnswer) and one boolean,
 * followUpQuestionEnabled. fromJson clears one mask bit per key it reads. If all five bits are
 * cleared, the plain constructor is called; otherwise a reflected default-argument constructor,
 * cached in constructorCache, fills in the missing fields. toJson writes all five keys in the same
 * fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatOutboundContent_SurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatOutboundContent.SurveyRequest>() {
  /**
   * selectName returns indices 0 to 4 in this order, and each index maps to one when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question", "followUpQuestion",
      "positiveAnswer", "negativeAnswer", "followUpQuestionEnabled")

  /**
   * All four string fields share this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * javaObjectType asks for the boxed Boolean, so the value can be null and matches the Boolean
   * parameter type used in the reflected constructor.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "followUpQuestionEnabled")

  @Volatile
  private var constructorCache: Constructor<LiveChatOutboundContent.SurveyRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatOutboundContent.SurveyRequest)"

  public override fun fromJson(reader: JsonReader): LiveChatOutboundContent.SurveyRequest {
    reader.beginObject()
    // Bits 1, 2, 4, 8 and 0x10 correspond to the five keys in options order.
    var mask: Int = -1
    var question: String? = null
    var followUpQuestion: String? = null
    var positiveAnswer: String? = null
    var negativeAnswer: String? = null
    var followUpQuestionEnabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Extra keys are consumed and discarded.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          question = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          followUpQuestion = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          positiveAnswer = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          negativeAnswer = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          followUpQuestionEnabled = booleanAdapter.fromJson(reader)
          // 0x10 is bit 4, the fifth field, followUpQuestionEnabled.
          mask = mask and (0x10.inv())
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared. Example: with followUpQuestion and
    // followUpQuestionEnabled absent, mask is -1 & ~1 & ~4 & ~8 = -14, and bits 2 and 0x10 select
    // their defaults.
    if (mask == -32) {
      return LiveChatOutboundContent.SurveyRequest(question, followUpQuestion, positiveAnswer,
          negativeAnswer, followUpQuestionEnabled)
    } else {
      val localConstructor: Constructor<LiveChatOutboundContent.SurveyRequest>? =
          this.constructorCache
      val localConstructorFinal: Constructor<LiveChatOutboundContent.SurveyRequest> =
          if (localConstructor == null) {
            // Boolean is given as javaObjectType here too, since the matching parameter takes a
            // nullable Boolean.
            @Suppress("UNCHECKED_CAST")
            val result = LiveChatOutboundContent.SurveyRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = result
            result
          } else {
            localConstructor
          }
      // Locals for absent keys are still null; the mask tells the constructor to ignore them.
      return localConstructorFinal.newInstance(question, followUpQuestion, positiveAnswer,
          negativeAnswer, followUpQuestionEnabled, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.SurveyRequest?) {
    // Null input throws; nullSafe() is needed to emit a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("followUpQuestion")
    stringAdapter.toJson(writer, value_.followUpQuestion)
    writer.name("positiveAnswer")
    stringAdapter.toJson(writer, value_.positiveAnswer)
    writer.name("negativeAnswer")
    stringAdapter.toJson(writer, value_.negativeAnswer)
    writer.name("followUpQuestionEnabled")
    // The boxed adapter writes the Boolean value, which may be null.
    booleanAdapter.toJson(writer, value_.followUpQuestionEnabled)
    writer.endObject()
  }
}
