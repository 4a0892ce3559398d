/*
 * Converts Senders to and from a JSON object with a single senders array, handing the list itself
 * to a Moshi list adapter of Sender elements. A one-bit mask records whether the key appeared,
 * choosing between the direct constructor and a cached reflective one that supplies the default.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SendersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Senders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("senders")

  private val nullableListOfSenderAdapter: JsonAdapter<List<Sender>?> =
      moshi.adapter<List<Sender>?>(Types.newParameterizedType(List::class.java, Sender::class.java), emptySet(), "senders")

  @Volatile
  private var constructorRef: Constructor<Senders>? = null

  /**
   * 29 matches the built string: 21 prefix characters, 7 for Senders and the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Senders").append(')')
  }

  override fun fromJson(reader: JsonReader): Senders {
    var senders: List<Sender>? = null
    var mask_ = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            senders = this.nullableListOfSenderAdapter.fromJson(reader)
            mask_ = mask_ and 1.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields present: call the primary constructor directly
    if (mask_ == -2) {
        @Suppress("UNCHECKED_CAST")
        return Senders(
            senders = senders,
        )
    } else {
        val localConstructor: Constructor<Senders> = this.constructorRef
                ?: Senders::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            senders,
            mask_,
            null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Senders?) {
    // A null Senders throws here instead of writing JSON null, so callers that may pass null need
    // nullSafe().
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("senders")
    this.nullableListOfSenderAdapter.toJson(writer, value_.senders)

    writer.endObject()
  }
}
