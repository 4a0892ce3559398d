/*
 * Converts FollowUpConversations to and from a JSON object whose single key holds a list, leaving
 * element conversion to the adapter Moshi supplies for RelatedConversation. Reading records in bit
 * 0 of a mask whether the key appeared and picks the constructor from that bit. Writing always
 * emits the key.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowUpConversationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowUpConversations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("followUpConversations")

  /**
   * Built from the parameterized type List<RelatedConversation>, so Moshi combines its list
   * handling with the element adapter.
   */
  private val nullableListOfRelatedConversationAdapter:
      JsonAdapter<List<RelatedConversation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedConversation::class.java),
      emptySet(), "followUpConversations")

  @Volatile
  private var constructorRef: Constructor<FollowUpConversations>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FollowUpConversations)"

  override fun fromJson(reader: JsonReader): FollowUpConversations {
    var followUpConversations: List<RelatedConversation>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          followUpConversations = nullableListOfRelatedConversationAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
      }
    }
    reader.endObject()
    // If the key is present, even with a null value, bit 0 is cleared, giving 0xFFFFFFFE, and the
    // primary constructor runs. If the key is absent, the mask stays -1, so the reflective path
    // runs with bit 0 set and the property takes its default, null.
    return if (mask0 == 0xfffffffe.toInt()) {
      FollowUpConversations(
        followUpConversations = followUpConversations,
      )
    } else {
      val localConstructorRef = this.constructorRef
      // Looked up once and then kept in constructorRef; its arguments are the list, the mask and a
      // null marker.
      val constructor: Constructor<FollowUpConversations> = localConstructorRef ?:
          FollowUpConversations::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      constructor.newInstance(followUpConversations, mask0, null)
    }
  }

  /**
   * A null wrapper object is rejected, but a null list is passed on to the list adapter as the
   * property value.
   */
  override fun toJson(writer: JsonWriter, value_: FollowUpConversations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followUpConversations")
    nullableListOfRelatedConversationAdapter.toJson(writer, value_.followUpConversations)
    writer.endObject()
  }
}
