/*
 * Converts CreateInternalConversationData to and from JSON with Moshi. fromJson reads keys in any
 * order, skips unknown ones, and passes each of the three values to its own adapter. All three
 * properties are required, so unlike classes with defaults there is no missing-property mask or
 * reflective constructor path. toJson writes the three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateInternalConversationDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateInternalConversationData>() {
  /**
   * Positions here are the indices selectName returns, and they must line up with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "agentId", "content", "conversationCreateHints"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agentId")

  private val internalContentDataAdapter: JsonAdapter<InternalContentData> =
      moshi.adapter(InternalContentData::class.java, emptySet(), "content")

  private val conversationCreateHintsAdapter: JsonAdapter<ConversationCreateHints> =
      moshi.adapter(ConversationCreateHints::class.java, emptySet(), "conversationCreateHints")

  /**
   * The capacity of 52 equals the length of the built text.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreateInternalConversationData").append(')') }

  /**
   * Two kinds of failure can occur. A key present with a JSON null throws unexpectedNull while
   * reading, and a key never seen throws missingProperty after endObject. When a key repeats, its
   * last value is kept.
   */
  public override fun fromJson(reader: JsonReader): CreateInternalConversationData {
    var agentId: String? = null
    var content: InternalContentData? = null
    var conversationCreateHints: ConversationCreateHints? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          agentId = this.stringAdapter.fromJson(reader)
          if (agentId == null) {
            throw Util.unexpectedNull("agentId", "agentId", reader)
          }
        }
        1 -> {
          content = this.internalContentDataAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        2 -> {
          conversationCreateHints = this.conversationCreateHintsAdapter.fromJson(reader)
          if (conversationCreateHints == null) {
            throw Util.unexpectedNull("conversationCreateHints", "conversationCreateHints", reader)
          }
        }
      }
    }
    reader.endObject()
    // The properties are checked in declaration order, so an object lacking both agentId and
    // content reports agentId.
    if (agentId == null) {
      throw Util.missingProperty("agentId", "agentId", reader)
    }
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    if (conversationCreateHints == null) {
      throw Util.missingProperty("conversationCreateHints", "conversationCreateHints", reader)
    }
    return CreateInternalConversationData(
      agentId = agentId,
      content = content,
      conversationCreateHints = conversationCreateHints
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateInternalConversationData?) {
    // A null value throws instead of emitting JSON null; the message names the nullSafe route.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentId")
    this.stringAdapter.toJson(writer, value_.agentId)
    writer.name("content")
    this.internalContentDataAdapter.toJson(writer, value_.content)
    writer.name("conversationCreateHints")
    this.conversationCreateHintsAdapter.toJson(writer, value_.conversationCreateHints)
    writer.endObject()
  }
}
