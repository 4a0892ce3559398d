/*
 * Maps SingleMessage.Outbound.WhatsApp to and from a JSON object with "from", "to" and "content"
 * keys, and delegates each value to a Moshi adapter for that property's type. While reading,
 * fromJson clears one bit of a mask per key it finds. A fully cleared set of three bits lets it
 * use the ordinary constructor. Any other mask goes to a reflectively found default-argument
 * constructor, which fills in the absent properties. toJson emits all three keys in a fixed order,
 * and the reflected constructor is cached in a volatile field after the first lookup.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [SingleMessage.Outbound.WhatsApp].
 */
internal class SingleMessage_Outbound_WhatsAppJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleMessage.Outbound.WhatsApp>() {
  /**
   * selectName returns an index into this list: 0 for "from", 1 for "to", 2 for "content".
   * Unmatched names return -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

  private val senderAdapter: JsonAdapter<PhoneNumberSender> =
      moshi.adapter(PhoneNumberSender::class.java, emptySet(), "from")

  private val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
      moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")

  private val contentAdapter: JsonAdapter<WhatsAppContent> =
      moshi.adapter(WhatsAppContent::class.java, emptySet(), "content")

  /**
   * The constructor is resolved lazily and reused. A race between threads can only repeat the
   * lookup, because every lookup finds the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<SingleMessage.Outbound.WhatsApp>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SingleMessage.Outbound.WhatsApp)"
  }

  override fun fromJson(reader: JsonReader): SingleMessage.Outbound.WhatsApp {
    reader.beginObject()
    var sender: PhoneNumberSender? = null
    var destination: PhoneNumberDestination? = null
    var content: WhatsAppContent? = null
    // Bit i of the mask is cleared when key i is read. None of the three branches rejects a JSON
    // null, so a null value counts as present and is passed on as null.
    var mask_ = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // assign a new value to `from` in this Outbound by deserializing an object from `reader`
          sender = senderAdapter.fromJson(reader)
          mask_ = mask_ and 1.inv()
        }
        1 -> {
          // assign a new value to `to` in this Outbound by deserializing an object from `reader`
          destination = destinationAdapter.fromJson(reader)
          mask_ = mask_ and 1.shl(1).inv()
        }
        2 -> {
          // assign a new value to `content` in this Outbound by deserializing an object from `reader`
          content = contentAdapter.fromJson(reader)
          mask_ = mask_ and 1.shl(2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives -8. If only "content" arrived, the mask is -1 with bit 2
    // cleared, which is -5, so the reflective constructor is used and the missing from and to take
    // their defaults.
    return if (mask_ == -8) {
      SingleMessage.Outbound.WhatsApp(
          from = sender,
          to = destination,
          content = content
      )
    } else {
      val localConstructor: Constructor<SingleMessage.Outbound.WhatsApp> =
          run {
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
          // The extra Integer.TYPE parameter carries the mask, and the marker type tells this
          // constructor apart from the primary one with the same leading parameters.
          localConstructor = SingleMessage.Outbound.WhatsApp::class.java.getDeclaredConstructor(
          PhoneNumberSender::class.java,
          // from 
          PhoneNumberDestination::class.java,
          // to 
          WhatsAppContent::class.java, // content 
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.cachedConstructor = localConstructor
        }
        localConstructor
      }
      // Call the synthetic constructor with the known parameters and our null mask values.
      localConstructor.newInstance(
          sender,
          destination,
          content,
          mask_,
          null
      )
    }
  }

  /**
   * Passing null throws rather than writing JSON null, so nullable values need the nullSafe
   * wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SingleMessage.Outbound.WhatsApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    senderAdapter.toJson(writer, value_.from)
    writer.name("to")
    destinationAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
