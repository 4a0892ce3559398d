/*
 * Converts AppleUser to and from a JSON object with "id" and "type" keys, passing each value
 * through a Moshi adapter. When a key is missing, the data class default applies: null for id and
 * APPLE_BUSINESS_CHAT_USER for type. A JSON null for "type" raises an error, but a null id is
 * accepted. fromJson uses a bit mask of the keys it read to choose between the primary constructor
 * and a default-argument constructor that it finds by reflection and caches.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AppleUser].
 */
internal class AppleUserJsonAdapter(moshi: Moshi) : JsonAdapter<AppleUser>() {
  /**
   * selectName yields 0 for "id", 1 for "type", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<SingleMessageDestinationType> =
      moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<AppleUser>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(AppleUser)"
  }

  override fun fromJson(reader: JsonReader): AppleUser {
    reader.beginObject()
    var id: String? = null
    var type: SingleMessageDestinationType? = null
    var mask_ = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // assign a new value to `id` in this Destination by deserializing an object from `reader`
          id = idAdapter.fromJson(reader)
          mask_ = mask_ and 1.inv()
        }
        1 -> {
          // assign a new value to `type` in this Destination by deserializing an object from `reader`
          type = typeAdapter.fromJson(reader)
          // A null type would break the non-nullable property, so it is reported as an unexpected
          // null at the reader's current path.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask_ = mask_ and 1.shl(1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching -4 means both bits were cleared. An empty object leaves the mask at -1, so the
    // reflective constructor supplies both defaults.
    return if (mask_ == -4) {
      AppleUser(
          id = id,
          type = type as SingleMessageDestinationType
      )
    } else {
      // The lookup happens at most once per adapter under normal use. The volatile field lets
      // other threads see the stored constructor.
      val localConstructor: Constructor<AppleUser> = run {
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
          localConstructor = AppleUser::class.java.getDeclaredConstructor(String::class.java,
          SingleMessageDestinationType::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.cachedConstructor = localConstructor
        }
        localConstructor
      }
      // Call the synthetic constructor with the known parameters and our null mask values.
      localConstructor.newInstance(
          id,
          type,
          mask_,
          null
      )
    }
  }

  /**
   * Output always has id then type, and null input throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AppleUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
