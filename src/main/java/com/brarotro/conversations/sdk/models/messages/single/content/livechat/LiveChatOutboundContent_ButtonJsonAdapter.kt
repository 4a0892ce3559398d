/*
 * Converts LiveChatOutboundContent.Button to and from a JSON object with the keys text, url and
 * buttonPayloads. fromJson reads the object once, stores each known key in a local and clears that
 * key's bit in an int mask. The final mask decides whether the plain constructor or Kotlin's
 * default-argument constructor builds the result. That second constructor is looked up by
 * reflection once and kept in constructorCache, and toJson writes the three keys in a fixed order
 * through the same delegate adapters.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatOutboundContent_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatOutboundContent.Button>() {
  /**
   * The index order here must match the when branches in fromJson (0 text, 1 url, 2
   * buttonPayloads); reordering the names alone would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "buttonPayloads")

  /**
   * One adapter serves both string fields, text and url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val buttonPayloadsAdapter: JsonAdapter<List<LiveChatButtonPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LiveChatButtonPayload::class.java), emptySet(), "buttonPayloads")

  @Volatile
  private var constructorCache: Constructor<LiveChatOutboundContent.Button>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatOutboundContent.Button)"

  public override fun fromJson(reader: JsonReader): LiveChatOutboundContent.Button {
    reader.beginObject()
    // All bits start set; bits 1, 2 and 4 stand for text, url and buttonPayloads and are cleared
    // as each key is read.
    var mask: Int = -1
    var text: String? = null
    var url: String? = null
    var buttonPayloads: List<LiveChatButtonPayload>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, so nested objects or arrays
          // under it are passed over too.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and its bit simply stays cleared.
          text = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          buttonPayloads = buttonPayloadsAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, so every key was present. Example: an object with
    // only text and url leaves mask at -4, bit 4 still set, and the else branch runs.
    if (mask == -8) {
      return LiveChatOutboundContent.Button(text, url, buttonPayloads)
    } else {
      // Each bit still set tells the default-argument constructor to use that parameter's declared
      // default, so the null held in an absent field's local is ignored.
      val localConstructor: Constructor<LiveChatOutboundContent.Button>? = this.constructorCache
      val localConstructorFinal: Constructor<LiveChatOutboundContent.Button> =
          if (localConstructor == null) {
            @Suppress("UNCHECKED_CAST")
            val result = LiveChatOutboundContent.Button::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = result
            result
          } else {
            localConstructor
          }
      // The trailing null fills the marker parameter that only identifies this constructor.
      return localConstructorFinal.newInstance(text, url, buttonPayloads, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.Button?) {
    // A null value is refused here; to write null, the caller must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("buttonPayloads")
    buttonPayloadsAdapter.toJson(writer, value_.buttonPayloads)
    writer.endObject()
  }
}
