/*
 * Holds the optional deep link argument of the conversations list screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "deepLink". On reading, a missing key yields
 * null rather than an exception, which matches the constructor default of null. DeepLink is stored
 * as Parcelable when its class implements Parcelable, and otherwise as Serializable.
 */
package com.brarotro.conversations.app.ui.conversations.list

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.models.DeepLink
import java.io.Serializable
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
data class ConversationsFragmentArgs(
    public val deepLink: DeepLink? = null,
) : NavArgs {
  /**
   * If DeepLink implements neither interface, nothing is written and an empty bundle is returned
   * without an exception; fromBundle then reads the absent key as null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
      result.putParcelable("deepLink", this.deepLink as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
      result.putSerializable("deepLink", this.deepLink as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
      result.set("deepLink", this.deepLink as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
      result.set("deepLink", this.deepLink as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConversationsFragmentArgs {
      // The class loader is set so that a parcelled DeepLink can be rebuilt from the bundle.
      bundle.setClassLoader(ConversationsFragmentArgs::class.java.classLoader)
      val __deepLink : DeepLink?
      if (bundle.containsKey("deepLink")) {
        // The type check is reached only when the key exists, so an absent key never throws even
        // if DeepLink implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          __deepLink = bundle.get("deepLink") as DeepLink?
        } else {
          throw UnsupportedOperationException(DeepLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key means no deep link was passed, which gives the same result as the
        // constructor default.
        __deepLink = null
      }
      return ConversationsFragmentArgs(__deepLink)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConversationsFragmentArgs {
      val __deepLink : DeepLink?
      if (savedStateHandle.contains("deepLink")) {
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          __deepLink = savedStateHandle["deepLink"]
        } else {
          throw UnsupportedOperationException(DeepLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deepLink = null
      }
      return ConversationsFragmentArgs(__deepLink)
    }
  }
}
