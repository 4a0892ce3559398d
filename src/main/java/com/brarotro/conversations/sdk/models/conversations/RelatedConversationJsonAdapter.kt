/*
 * Converts RelatedConversation to and from JSON, delegating both nested objects to one nullable
 * FollowUpConversation adapter. fromJson tracks which of the two keys appeared in a bit mask and
 * uses the primary constructor only when both did. Otherwise the cached reflective defaults
 * constructor fills any missing field with null.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelatedConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelatedConversation>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "parentConversation",
      "childConversation"
  )

  private val nullableFollowUpConversationAdapter: JsonAdapter<FollowUpConversation?> =
      moshi.adapter(FollowUpConversation::class.java, emptySet(), "parentConversation")

  /**
   * Cached after the first reflective lookup and reused by later partial reads.
   */
  @Volatile
  private var constructorRef: Constructor<RelatedConversation>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RelatedConversation").append(')')
  }

  override fun fromJson(reader: JsonReader): RelatedConversation {
    var parentConversation: FollowUpConversation? = null
    var childConversation: FollowUpConversation? = null
    // Bit 0 tracks parentConversation and bit 1 tracks childConversation; each is cleared when its
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          parentConversation = nullableFollowUpConversationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          childConversation = nullableFollowUpConversationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one with only unknown keys, leaves mask0 at -1, so both fields take
    // their null defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with reflection defaults are present.
      return RelatedConversation(
          parentConversation = parentConversation,
          childConversation = childConversation
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RelatedConversation> = constructorRef ?:
        RelatedConversation::class.java.getDeclaredConstructor(FollowUpConversation::class.java,
            FollowUpConversation::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // With only childConversation present, mask0 is 0xfffffffe: bit 0 stays set, so
    // parentConversation defaults to null. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        parentConversation,
        childConversation,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RelatedConversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in options order, even when a field is null.
    writer.beginObject()
    writer.name("parentConversation")
    nullableFollowUpConversationAdapter.toJson(writer, value_.parentConversation)
    writer.name("childConversation")
    nullableFollowUpConversationAdapter.toJson(writer, value_.childConversation)
    writer.endObject()
  }
}
