/*
 * Carries the optional prefill values for the create-conversation destination and converts them to
 * and from a Bundle or a SavedStateHandle. Each field is written under its property name as the
 * key, and the readers look up the same keys, so both sides must change together when a field is
 * added or renamed. Every field defaults to null, and a missing key reads back as null. The
 * channel is stored as Parcelable or as Serializable, depending on which interface MessageChannel
 * implements; this is checked by reflection at run time.
 */
package com.brarotro.conversations.app.ui.conversations.create

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.io.Serializable

/**
 * Navigation arguments for the [com.brarotro.conversations.app.ui.conversations.create.CreateConversationFragment].
 */
data class CreateConversationFragmentArgs(
    val from: String? = null,
    val to: String? = null,
    val channel: MessageChannel? = null,
    val templateId: String? = null,
    val topic: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Null values are still stored, so the key exists and fromBundle reads it back as null, the
    // same result as an absent key.
    val result = Bundle()
    result.putString("from", this.from)
    result.putString("to", this.to)
    // Parcelable is tried first. An enum MessageChannel is Serializable by the language, so it
    // takes the second branch. If MessageChannel implements neither interface, no "channel" key is
    // written, and fromBundle then yields a null channel.
    if (Parcelable::class.java.isAssignableFrom(MessageChannel::class.java)) {
      result.putParcelable("channel", this.channel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MessageChannel::class.java)) {
      result.putSerializable("channel", this.channel as Serializable?)
    }
    result.putString("templateId", this.templateId)
    result.putString("topic", this.topic)
    return result
  }

  /**
   * Mirrors toBundle key for key, for places where the arguments live in a SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("from", this.from)
    result.set("to", this.to)
    if (Parcelable::class.java.isAssignableFrom(MessageChannel::class.java)) {
      result.set("channel", this.channel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MessageChannel::class.java)) {
      result.set("channel", this.channel as Serializable?)
    }
    result.set("templateId", this.templateId)
    result.set("topic", this.topic)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateConversationFragmentArgs {
      // Without this class's loader, the bundle may be unable to unmarshal a Parcelable
      // MessageChannel when it is read below.
      bundle.classLoader = CreateConversationFragmentArgs::class.java.classLoader
      val __from : String?
      if (bundle.containsKey("from")) {
        __from = bundle.getString("from")
      } else {
        __from = null
      }
      val __to : String?
      if (bundle.containsKey("to")) {
        __to = bundle.getString("to")
      } else {
        __to = null
      }
      val __channel : MessageChannel?
      if (bundle.containsKey("channel")) {
        // Unlike the writers, which skip the channel, a present key with an unsupported
        // MessageChannel type throws here. The cast below throws ClassCastException if the stored
        // value is of another type.
        if (Parcelable::class.java.isAssignableFrom(MessageChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageChannel::class.java)) {
          __channel = bundle.get("channel") as MessageChannel?
        } else {
          throw UnsupportedOperationException(MessageChannel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __channel = null
      }
      val __templateId : String?
      if (bundle.containsKey("templateId")) {
        __templateId = bundle.getString("templateId")
      } else {
        __templateId = null
      }
      val __topic : String?
      if (bundle.containsKey("topic")) {
        __topic = bundle.getString("topic")
      } else {
        __topic = null
      }
      return CreateConversationFragmentArgs(__from, __to, __channel, __templateId, __topic)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CreateConversationFragmentArgs {
      val __from : String?
      if (savedStateHandle.contains("from")) {
        __from = savedStateHandle["from"]
      } else {
        __from = null
      }
      val __to : String?
      if (savedStateHandle.contains("to")) {
        __to = savedStateHandle["to"]
      } else {
        __to = null
      }
      // Follows the same key-by-key rules as fromBundle: an absent key gives null, and a present
      // key with an unsupported MessageChannel type throws.
      val __channel : MessageChannel?
      if (savedStateHandle.contains("channel")) {
        if (Parcelable::class.java.isAssignableFrom(MessageChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageChannel::class.java)) {
          __channel = savedStateHandle["channel"]
        } else {
          throw UnsupportedOperationException(MessageChannel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __channel = null
      }
      val __templateId : String?
      if (savedStateHandle.contains("templateId")) {
        __templateId = savedStateHandle["templateId"]
      } else {
        __templateId = null
      }
      val __topic : String?
      if (savedStateHandle.contains("topic")) {
        __topic = savedStateHandle["topic"]
      } else {
        __topic = null
      }
      return CreateConversationFragmentArgs(__from, __to, __channel, __templateId, __topic)
    }
  }
}
