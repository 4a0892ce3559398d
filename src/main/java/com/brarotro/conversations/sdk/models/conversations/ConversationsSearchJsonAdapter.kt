/*
 * Maps JSON objects with conversations and pagination keys to and from ConversationsSearch,
 * handing each value to an adapter obtained from the given Moshi. fromJson reads the keys in any
 * order and ignores unknown ones. It tracks which keys were seen in a bit mask, which chooses the
 * plain constructor or a reflectively found default-argument constructor cached for later calls.
 * toJson writes both keys every time.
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

class ConversationsSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationsSearch>() {
  /**
   * Index 0 is conversations, 1 is pagination, and selectName returns -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversations", "pagination")

  private val nullableListOfConversationSearchAdapter: JsonAdapter<List<ConversationSearch>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConversationSearch::class.java),
      emptySet(), "conversations")

  private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  @Volatile
  private var constructorRef: Constructor<ConversationsSearch>? = null

  /**
   * The capacity 41 is exact: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ConversationsSearch").append(')') }

  override fun fromJson(reader: JsonReader): ConversationsSearch {
    var conversations: List<ConversationSearch>? = null
    var pagination: Pagination? = null
    // Starts as all ones. Reading conversations clears bit 0 and reading pagination clears bit 1,
    // including for explicit JSON nulls.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          conversations = nullableListOfConversationSearchAdapter.fromJson(reader)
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
    // This branch is reached only when both keys appeared, so every argument is passed directly.
    if (mask0 == 0xfffffffc.toInt()) {
      return ConversationsSearch(
        conversations = conversations,
        pagination = pagination
      )
    } else {
      // The mask tells the synthetic constructor which arguments to replace with defaults. For
      // example, if only pagination arrives, the mask is 0xfffffffd and conversations defaults to
      // null. Concurrent first calls may each perform the lookup.
      val localConstructor = constructorRef ?: ConversationsSearch::class.java.getDeclaredConstructor(List::class.java, Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
        conversations,
        pagination,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversationsSearch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversations")
    nullableListOfConversationSearchAdapter.toJson(writer, value_.conversations)
    writer.name("pagination")
    nullablePaginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
