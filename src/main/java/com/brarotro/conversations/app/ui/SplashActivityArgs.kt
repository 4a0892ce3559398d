/*
 * Carries the two splash-screen arguments, an Int ordinal and an optional DeepLink, between a
 * Bundle or SavedStateHandle and a typed data class. toBundle and toSavedStateHandle write both
 * values under fixed keys, and fromBundle and fromSavedStateHandle read the same keys back, so the
 * key strings must match across all four methods. On read, a missing key falls back to the
 * constructor defaults, -1 and null.
 */
package com.brarotro.conversations.app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.models.DeepLink
import java.io.Serializable

data class SplashActivityArgs(
  val restartReasonOrdinal: Int = -1,
  val deepLink: DeepLink? = null
) : NavArgs {
  fun toBundle(): Bundle {
      val __outBundle = Bundle()
      __outBundle.putInt("restartReasonOrdinal", this.restartReasonOrdinal)
      // Chooses the write call at runtime from the interfaces DeepLink implements. Parcelable is
      // tested first, so a type implementing both is stored as Parcelable, and a type implementing
      // neither leaves the key out entirely.
      if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
        __outBundle.putParcelable("deepLink", this.deepLink as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
        __outBundle.putSerializable("deepLink", this.deepLink as Serializable?)
      }
      return __outBundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
      val __outSavedStateHandle = SavedStateHandle()
      __outSavedStateHandle.set("restartReasonOrdinal", this.restartReasonOrdinal)
      if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
        __outSavedStateHandle.set("deepLink", this.deepLink as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
        __outSavedStateHandle.set("deepLink", this.deepLink as Serializable?)
      }
      return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashActivityArgs {
      // Sets the class loader before any read so that a Parcelable DeepLink can be unmarshalled
      // with this app's classes.
      bundle.setClassLoader(SplashActivityArgs::class.java.classLoader)
      val __restartReasonOrdinal : Int
      if (bundle.containsKey("restartReasonOrdinal")) {
        __restartReasonOrdinal = bundle.getInt("restartReasonOrdinal")
      } else {
        __restartReasonOrdinal = -1
      }
      val __deepLink : DeepLink?
      if (bundle.containsKey("deepLink")) {
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          // A stored null stays null, while a stored value of another type fails this cast with
          // ClassCastException.
          __deepLink = bundle.get("deepLink") as DeepLink?
        } else {
          // Reached only when the key is present but DeepLink implements neither interface; a
          // missing key never throws.
          throw UnsupportedOperationException(DeepLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deepLink = null
      }
      return SplashActivityArgs(__restartReasonOrdinal, __deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashActivityArgs {
      val __restartReasonOrdinal : Int?
      if (savedStateHandle.contains("restartReasonOrdinal")) {
        __restartReasonOrdinal = savedStateHandle["restartReasonOrdinal"]
        // A key stored with a null value is rejected here rather than defaulted, unlike a missing
        // key, which yields -1.
        if (__restartReasonOrdinal == null) {
          throw IllegalArgumentException("Argument \"restartReasonOrdinal\" of type integer does not support null values")
        }
      } else {
        __restartReasonOrdinal = -1
      }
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
      return SplashActivityArgs(__restartReasonOrdinal, __deepLink)
    }
  }
}
