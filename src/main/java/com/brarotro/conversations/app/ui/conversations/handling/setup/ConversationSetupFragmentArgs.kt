/*
 * Carries the two required string arguments of the conversation setup screen, conversationId and
 * customerName. It converts them to and from a Bundle or a SavedStateHandle under those same key
 * names. The to-methods write both keys. The companion's from-methods read the same keys back and
 * reject a missing key or a null value with IllegalArgumentException, so a round trip through
 * either container yields an equal instance.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
public data class ConversationSetupFragmentArgs(
  public val conversationId: String,
  public val customerName: String,
) : NavArgs {
  /**
   * Both values go in as strings under the keys fromBundle expects, so fromBundle can read them
   * back unchanged.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("conversationId", this.conversationId)
    result.putString("customerName", this.customerName)
    return result
  }

  /**
   * Writes the same keys as toBundle, so a handle built here is accepted by fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("conversationId", this.conversationId)
    result.set("customerName", this.customerName)
    return result
  }

  public companion object {
    /**
     * Checks conversationId before customerName, so a bundle missing both reports conversationId.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConversationSetupFragmentArgs {
      // Sets this class's loader on the bundle before any read, so parcelled contents unmarshal
      // with it.
      bundle.setClassLoader(ConversationSetupFragmentArgs::class.java.getClassLoader())
      val __conversationId : String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __customerName : String?
      if (bundle.containsKey("customerName")) {
        __customerName = bundle.getString("customerName")
        if (__customerName == null) {
          throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
      }
      return ConversationSetupFragmentArgs(__conversationId, __customerName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConversationSetupFragmentArgs {
      val __conversationId : String?
      if (savedStateHandle.contains("conversationId")) {
        __conversationId = savedStateHandle["conversationId"]
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __customerName : String?
      if (savedStateHandle.contains("customerName")) {
        __customerName = savedStateHandle["customerName"]
        if (__customerName == null) {
          throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
      }
      return ConversationSetupFragmentArgs(__conversationId, __customerName)
    }
  }
}
