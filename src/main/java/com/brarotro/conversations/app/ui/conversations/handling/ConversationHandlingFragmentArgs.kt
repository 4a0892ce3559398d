/*
 * Carries the three required arguments of the conversation handling destination and converts them
 * to and from a Bundle or a SavedStateHandle under fixed keys. toBundle and toSavedStateHandle
 * write the values, and fromBundle and fromSavedStateHandle read them back. The readers reject a
 * missing key or a null value with IllegalArgumentException. In every direction, the channel must
 * be Parcelable or Serializable; any other type fails with UnsupportedOperationException.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import java.io.Serializable

data class ConversationHandlingFragmentArgs(
  val conversationId: String,
  val customerName: String,
  val conversationChannel: ConversationChannel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones read in fromBundle and written in toSavedStateHandle.
    // Renaming only one side makes the read throw the missing-argument error.
    result.putString("conversationId", this.conversationId)
    result.putString("customerName", this.customerName)
    // Parcelable is checked first, so a type that implements both interfaces is always stored as
    // Parcelable. A Java enum is Serializable, so an enum not marked Parcelable takes the second
    // branch.
    if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.putParcelable("conversationChannel", this.conversationChannel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.putSerializable("conversationChannel", this.conversationChannel as Serializable)
    } else {
      throw UnsupportedOperationException(ConversationChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("conversationId", this.conversationId)
    result.set("customerName", this.customerName)
    if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.set("conversationChannel", this.conversationChannel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
      result.set("conversationChannel", this.conversationChannel as Serializable)
    } else {
      throw UnsupportedOperationException(ConversationChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConversationHandlingFragmentArgs {
      // The class loader is set before reading so that a Parcelable channel can be rebuilt with
      // this class's loader.
      bundle.setClassLoader(ConversationHandlingFragmentArgs::class.java.classLoader)
      val `__conversationId`: String?
      if (bundle.containsKey("conversationId")) {
        `__conversationId` = bundle.getString("conversationId")
        if (`__conversationId` == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val `__customerName`: String?
      if (bundle.containsKey("customerName")) {
        `__customerName` = bundle.getString("customerName")
        if (`__customerName` == null) {
          throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
      }
      val `__conversationChannel`: ConversationChannel?
      if (bundle.containsKey("conversationChannel")) {
        if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
          // get returns the stored value whichever way it was written. A value of any other type
          // fails this cast with ClassCastException, before the null check below.
          `__conversationChannel` = bundle.get("conversationChannel") as ConversationChannel?
        } else {
          throw UnsupportedOperationException(ConversationChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`__conversationChannel` == null) {
          throw IllegalArgumentException("Argument \"conversationChannel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationChannel\" is missing and does not have an android:defaultValue")
      }
      return ConversationHandlingFragmentArgs(__conversationId, __customerName,
          __conversationChannel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationHandlingFragmentArgs {
      val `__conversationId`: String?
      if (savedStateHandle.contains("conversationId")) {
        `__conversationId` = savedStateHandle["conversationId"]
        if (`__conversationId` == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val `__customerName`: String?
      if (savedStateHandle.contains("customerName")) {
        `__customerName` = savedStateHandle["customerName"]
        if (`__customerName` == null) {
          throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
      }
      val `__conversationChannel`: ConversationChannel?
      if (savedStateHandle.contains("conversationChannel")) {
        if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
          `__conversationChannel` = savedStateHandle["conversationChannel"]
        } else {
          throw UnsupportedOperationException(ConversationChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`__conversationChannel` == null) {
          throw IllegalArgumentException("Argument \"conversationChannel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationChannel\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only after all three checks pass, so each local is smart-cast to
      // non-null here.
      return ConversationHandlingFragmentArgs(__conversationId, __customerName,
          __conversationChannel)
    }
  }
}
