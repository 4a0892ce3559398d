/*
 * Maps JSON objects with conversations and pagination keys to and from Conversations, handing each
 * value to an adapter obtained from the given Moshi. fromJson accepts the keys in any order, skips
 * unknown ones and records which keys appeared in a bit mask. That mask picks either the plain
 * constructor or a cached reflective default-argument constructor. toJson always writes both keys
 * in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConversationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Conversations>() {
  /**
   * The key order sets what selectName returns: 0 for conversations, 1 for pagination and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversations", "pagination")

  private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java), emptySet(),
      "conversations")

  private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  @Volatile
  private var constructorRef: Constructor<Conversations>? = null

  /**
   * The capacity 35 is the exact length: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Conversations").append(')') }

  override fun fromJson(reader: JsonReader): Conversations {
    var conversations: List<Conversation>? = null
    var pagination: Pagination? = null
    // All bits start set. Bit 0 is cleared once conversations is read and bit 1 once pagination
    // is, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          conversations = nullableListOfConversationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pagination = nullablePaginationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return Conversations(
        conversations = conversations,
        pagination = pagination
      )
    } else {
      // Set mask bits mark the parameters that take their defaults. With only conversations
      // present the mask is 0xfffffffe, so pagination defaults. The constructor lookup may be
      // repeated if threads race on the first call.
      val localConstructor = constructorRef ?: Conversations::class.java.getDeclaredConstructor(List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
        conversations,
        pagination,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Conversations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversations")
    nullableListOfConversationAdapter.toJson(writer, value_.conversations)
    writer.name("pagination")
    nullablePaginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
