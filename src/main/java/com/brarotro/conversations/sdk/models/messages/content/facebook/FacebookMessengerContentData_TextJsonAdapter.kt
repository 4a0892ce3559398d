/*
 * Reads and writes FacebookMessengerContentData.Text as a JSON object with a required "text"
 * string and an optional "tag", using adapters from the Moshi instance. fromJson gathers both
 * values first and only then chooses between the plain constructor and a reflective one that fills
 * defaults. toJson writes "text" and then "tag".
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookMessengerContentData_TextJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookMessengerContentData.Text>() {
  /**
   * selectName returns the index into this list, so branch 0 below is "text" and branch 1 is
   * "tag". Reordering the strings would swap them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "tag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
      moshi.adapter(MessageTag::class.java, emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<FacebookMessengerContentData.Text>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContentData.Text)"

  override fun fromJson(reader: JsonReader): FacebookMessengerContentData.Text {
    var text: String? = null
    var tag: MessageTag? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull. A key that never appears is reported after
        // the loop by missingProperty. A repeated key just overwrites the earlier value.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> {
          tag = nullableMessageTagAdapter.fromJson(reader)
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
    // This holds only when "tag" was read. For example, {"text":"hi","tag":null} gives 0xfffffffd
    // and takes this branch, while {"text":"hi"} leaves -1 and takes the other one.
    if (mask == 0xfffffffd.toInt()) {
      return FacebookMessengerContentData.Text(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        tag = tag
      )
    } else {
      val localConstructor = this.constructorRef
          ?: FacebookMessengerContentData.Text::class.java.getDeclaredConstructor(
            String::class.java, MessageTag::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          tag, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookMessengerContentData.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("tag")
    nullableMessageTagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
