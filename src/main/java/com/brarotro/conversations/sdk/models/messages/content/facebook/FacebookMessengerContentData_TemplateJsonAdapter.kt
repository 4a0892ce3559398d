/*
 * Converts FacebookMessengerContentData.Template to and from a JSON object holding "payload" and
 * "tag", passing each value to an adapter obtained from the Moshi instance. Reading collects the
 * values in whatever order the keys arrive. It then picks a constructor based on which optional
 * keys were seen. Writing always emits both keys in the same order.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.FacebookTemplatePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookMessengerContentData_TemplateJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookMessengerContentData.Template>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "tag")

  private val facebookTemplatePayloadAdapter: JsonAdapter<FacebookTemplatePayload> =
      moshi.adapter(FacebookTemplatePayload::class.java, emptySet(), "payload")

  private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
      moshi.adapter(MessageTag::class.java, emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<FacebookMessengerContentData.Template>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContentData.Template)"

  override fun fromJson(reader: JsonReader): FacebookMessengerContentData.Template {
    var payload: FacebookTemplatePayload? = null
    var tag: MessageTag? = null
    // All bits start set, and any bit still set after the loop marks a parameter absent from the
    // JSON. Only bit 1, for tag, gets cleared, because a missing payload throws instead.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = facebookTemplatePayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        1 -> {
          tag = nullableMessageTagAdapter.fromJson(reader)
          // Clears bit 1, turning -1 (0xffffffff) into 0xfffffffd. This happens even for a JSON
          // null, so an explicit null tag is kept and not replaced by a default.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffd.toInt()) {
      return FacebookMessengerContentData.Template(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        tag = tag
      )
    } else {
      // Reached when tag was absent. The four-argument constructor is found once and cached, then
      // given the mask so that bit 1 makes it use the declared default for tag.
      val localConstructor = this.constructorRef
          ?: FacebookMessengerContentData.Template::class.java.getDeclaredConstructor(
            FacebookTemplatePayload::class.java, MessageTag::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          tag, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookMessengerContentData.Template?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    facebookTemplatePayloadAdapter.toJson(writer, value_.payload)
    writer.name("tag")
    nullableMessageTagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
