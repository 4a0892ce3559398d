/*
 * Converts a text-input dialog's settings between a typed object and either a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write each property under a key equal to its
 * name, and fromBundle and fromSavedStateHandle read those same keys back, so a renamed key has to
 * change in all four methods. On reading, type, dialogTitle and field are required: a missing key
 * or a null value throws IllegalArgumentException. The other keys fall back to defaults that
 * repeat the constructor's. TextInputType is an enum, which Java makes Serializable, so the
 * Serializable branches are the ones taken.
 */
package com.brarotro.conversations.app.ui.views.input

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TextInputDialogFragmentArgs(
    val type: TextInputType,
    val dialogTitle: String,
    val field: String,
    val initValue: String? = "",
    val inputHint: String? = null,
    val maxLength: Int = -1,
    val regex: String? = null,
    val minLength: Int = 0,
    val minLengthErrorMessage: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString keeps a null initValue as a present key, so fromBundle then reads back null
    // instead of the absent-key default of "".
    result.putString("initValue", this.initValue)
    // The test is on the declared class, not on the instance, so every call takes the same branch.
    // An enum is not Parcelable but is Serializable, so it is stored with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(TextInputType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TextInputType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(TextInputType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putString("dialogTitle", this.dialogTitle)
    result.putString("inputHint", this.inputHint)
    // The default of -1 is written out explicitly, so it round-trips unchanged rather than relying
    // on the reader's fallback.
    result.putInt("maxLength", this.maxLength)
    result.putString("regex", this.regex)
    result.putString("field", this.field)
    result.putInt("minLength", this.minLength)
    result.putString("minLengthErrorMessage", this.minLengthErrorMessage)
    return result
  }

  /**
   * Uses the same keys and the same type branching as toBundle, so fromSavedStateHandle can mirror
   * fromBundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initValue", this.initValue)
    if (Parcelable::class.java.isAssignableFrom(TextInputType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TextInputType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(TextInputType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.set("dialogTitle", this.dialogTitle)
    result.set("inputHint", this.inputHint)
    result.set("maxLength", this.maxLength)
    result.set("regex", this.regex)
    result.set("field", this.field)
    result.set("minLength", this.minLength)
    result.set("minLengthErrorMessage", this.minLengthErrorMessage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): `TextInputDialogFragmentArgs` {
      // The loader is set before any get, so the Serializable type entry can be resolved against
      // the app's classes when the bundle is unmarshalled.
      bundle.setClassLoader(`TextInputDialogFragmentArgs`::class.java.classLoader)
      // An absent key gives "", but a key stored with null gives null. For example, toBundle with
      // initValue = null followed by fromBundle yields null.
      val initValue = if (bundle.containsKey("initValue")) bundle.getString("initValue") else ""
      val type: TextInputType?
      if (bundle.containsKey("type")) {
        if (!Parcelable::class.java.isAssignableFrom(TextInputType::class.java) && !Serializable::class.java.isAssignableFrom(TextInputType::class.java)) {
          throw UnsupportedOperationException(TextInputType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // This cast accepts null, which is then rejected just below. A non-null value of another
        // class throws ClassCastException instead.
        type = bundle.get("type") as TextInputType?
        if (type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }

      val dialogTitle: String
      if (bundle.containsKey("dialogTitle")) {
        // The key can exist but hold null; the elvis turns that case into the same
        // IllegalArgumentException family as a missing key.
        dialogTitle = bundle.getString("dialogTitle") ?: throw IllegalArgumentException("Argument \"dialogTitle\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"dialogTitle\" is missing and does not have an android:defaultValue")
      }

      val inputHint = if (bundle.containsKey("inputHint")) bundle.getString("inputHint") else null
      // getInt is only called after containsKey, so its own 0 fallback never replaces the -1
      // default.
      val maxLength = if (bundle.containsKey("maxLength")) bundle.getInt("maxLength") else -1
      val regex = if (bundle.containsKey("regex")) bundle.getString("regex") else null
      val field: String
      if (bundle.containsKey("field")) {
        field = bundle.getString("field") ?: throw IllegalArgumentException("Argument \"field\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"field\" is missing and does not have an android:defaultValue")
      }

      val minLength = if (bundle.containsKey("minLength")) bundle.getInt("minLength") else 0
      val minLengthErrorMessage = if (bundle.containsKey("minLengthErrorMessage")) bundle.getString("minLengthErrorMessage") else null
      // Arguments are positional in constructor order, which differs from the order the keys are
      // read in above.
      return `TextInputDialogFragmentArgs`(type, dialogTitle, field, initValue, inputHint, maxLength, regex, minLength, minLengthErrorMessage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): `TextInputDialogFragmentArgs` {
      // Mirrors fromBundle key by key, with the same defaults. A stored null for initValue,
      // inputHint, regex or minLengthErrorMessage is kept as null.
      val initValue: String?
      if (savedStateHandle.contains("initValue")) {
        initValue = savedStateHandle["initValue"]
      } else {
        initValue = ""
      }

      val type: TextInputType?
      if (savedStateHandle.contains("type")) {
        if (!Parcelable::class.java.isAssignableFrom(TextInputType::class.java) && !Serializable::class.java.isAssignableFrom(TextInputType::class.java)) {
          throw UnsupportedOperationException(TextInputType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        type = savedStateHandle.get<TextInputType>("type")
        if (type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }

      val dialogTitle: String
      if (savedStateHandle.contains("dialogTitle")) {
        dialogTitle = savedStateHandle["dialogTitle"] ?: throw IllegalArgumentException("Argument \"dialogTitle\" is marked as non-null but was passed a null value")
      } else {
        throw IllegalArgumentException("Required argument \"dialogTitle\" is missing and does not have an android:defaultValue")
      }

      val inputHint: String?
      if (savedStateHandle.contains("inputHint")) {
        inputHint = savedStateHandle["inputHint"]
      } else {
        inputHint = null
      }

      val maxLength: Int
      if (savedStateHandle.contains("maxLength")) {
        // Int cannot hold null, so a key present with a null value is rejected here instead of
        // falling back to -1.
        maxLength = savedStateHandle["maxLength"] ?: throw IllegalArgumentException("Argument \"maxLength\" of type integer does not support null values")
      } else {
        maxLength = -1
      }

      val regex: String?
      if (savedStateHandle.contains("regex")) {
        regex = savedStateHandle["regex"]
      } else {
        regex = null
      }

      val field: String
      if (savedStateHandle.contains("field")) {
        field = savedStateHandle["field"] ?: throw IllegalArgumentException("Argument \"field\" is marked as non-null but was passed a null value")
      } else {
        throw IllegalArgumentException("Required argument \"field\" is missing and does not have an android:defaultValue")
      }

      val minLength: Int
      if (savedStateHandle.contains("minLength")) {
        // Same rule as maxLength: a present null throws, and only an absent key gives the default
        // of 0.
        minLength = savedStateHandle["minLength"] ?: throw IllegalArgumentException("Argument \"minLength\" of type integer does not support null values")
      } else {
        minLength = 0
      }

      val minLengthErrorMessage: String?
      if (savedStateHandle.contains("minLengthErrorMessage")) {
        minLengthErrorMessage = savedStateHandle["minLengthErrorMessage"]
      } else {
        minLengthErrorMessage = null
      }

      // Same positional order as in fromBundle, matching the constructor.
      return `TextInputDialogFragmentArgs`(type, dialogTitle, field, initValue, inputHint, maxLength, regex, minLength, minLengthErrorMessage)
    }
  }
}
