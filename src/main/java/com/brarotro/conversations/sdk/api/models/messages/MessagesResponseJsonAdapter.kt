/*
 * Converts MessagesResponse to and from JSON with Moshi. Reading walks the object's names and
 * hands each known value to a nested adapter that is created once in the constructor. Unknown
 * names are skipped, and the result is built only after the object closes, so both fields must be
 * present and non-null. Writing emits messages, then pagination.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesResponse>() {
  /**
   * The order here sets the selectName results: 0 is messages, 1 is pagination, and any other name
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages",
      "pagination")

  private val messagesAdapter: JsonAdapter<List<MessageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageResponse::class.java),
      emptySet(), "messages")

  private val paginationAdapter: JsonAdapter<Paging> = moshi.adapter(Paging::class.java, emptySet(),
      "pagination")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessagesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MessagesResponse {
    reader.beginObject()
    var messages: List<MessageResponse>? = null
    var pagination: Paging? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, whereas an absent key is only detected after
        // endObject.
        0 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
            "messages", reader)
        1 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
            "pagination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"messages":[]}, pagination is still null here, so missingProperty throws.
    return MessagesResponse(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
