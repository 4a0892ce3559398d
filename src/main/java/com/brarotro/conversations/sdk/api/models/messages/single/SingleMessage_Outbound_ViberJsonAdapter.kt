/*
 * Converts SingleMessage.Outbound.Viber to and from a JSON object with the keys "from", "to" and
 * "content", and hands each value to a Moshi adapter for its own type. fromJson accepts the keys
 * in any order and records in a bit mask which ones it read. When all three were read it calls the
 * primary constructor. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, so missing keys take their declared defaults. toJson writes the three keys back in a
 * fixed order, and the reflected constructor is looked up once and kept in a volatile field shared
 * by every call on this adapter.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [SingleMessage.Outbound.Viber].
 */
internal class SingleMessage_Outbound_ViberJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessage.Outbound.Viber>() {
  /**
   * The position of each name is the index selectName returns in fromJson: 0 for "from", 1 for
   * "to", 2 for "content", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

  private val senderAdapter: JsonAdapter<PhoneNumberSender> =
      moshi.adapter(PhoneNumberSender::class.java, emptySet(), "from")

  private val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
      moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")

  private val contentAdapter: JsonAdapter<ViberContent> =
      moshi.adapter(ViberContent::class.java, emptySet(), "content")

  /**
   * This stays null until the first fromJson call that lacks a key. If two threads race, both may
   * look the constructor up and the last write stays; either lookup returns the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<SingleMessage.Outbound.Viber>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SingleMessage.Outbound.Viber)"
  }

  override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Viber {
    reader.beginObject()
    var sender: PhoneNumberSender? = null
    var destination: PhoneNumberDestination? = null
    var content: ViberContent? = null
    // The mask starts with every bit set, and reading key i clears bit i, so a bit still set marks
    // a parameter that should get its default.
    var mask_ = -1
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were present. For example, an
    // object with only "from" and "to" leaves the mask at -4 and takes the reflective path
    // instead.
    return if (mask_ == -8) {
      SingleMessage.Outbound.Viber(
          from = sender,
          to = destination,
          content = content
      )
    } else {
      val localConstructor: Constructor<SingleMessage.Outbound.Viber> =
          run {
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
          // The trailing Int and marker parameter types select Kotlin's default-argument
          // constructor, which reads the mask to decide which arguments to replace with defaults.
          localConstructor = SingleMessage.Outbound.Viber::class.java.getDeclaredConstructor(
          PhoneNumberSender::class.java,
          // from 
          PhoneNumberDestination::class.java,
          // to 
          ViberContent::class.java, // content 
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

  override fun toJson(writer: JsonWriter, value_: SingleMessage.Outbound.Viber?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written as from, to, content whatever order they arrived in.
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
