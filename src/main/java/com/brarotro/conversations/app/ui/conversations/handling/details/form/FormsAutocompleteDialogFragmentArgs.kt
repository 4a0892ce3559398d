/*
 * Carries the forms dialog's title, hint, conversation id and optional selected form through
 * navigation. toBundle and toSavedStateHandle write four keys, and fromBundle and
 * fromSavedStateHandle read them back with the same names, so each writer pairs with its reader.
 * The three strings are checked for presence and non-null. selectedForm is checked only for
 * presence and for FormTitle being Parcelable or Serializable. equals, hashCode and toString are
 * overridden explicitly and cover all four fields in declaration order.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.models.FormTitle
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments for the forms autocomplete dialog. All four keys must be present
 * when reading back, but selectedForm may hold null.
 */
@StabilityInferred(parameters = 0)
data class FormsAutocompleteDialogFragmentArgs(
    public val title: String,
    public val hint: String,
    public val conversationId: String,
    public val selectedForm: FormTitle?,
) : NavArgs {
  /**
   * The three strings go in with putString; only selectedForm needs the type check below.
   */
  public fun toBundle(): Bundle {
    // Each call builds a fresh Bundle, so changes to a returned Bundle do not affect this object.
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("hint", this.hint)
    result.putString("conversationId", this.conversationId)
    // FormTitle is checked for Parcelable first, so a type implementing both interfaces is always
    // stored as Parcelable. The readers accept either form.
    if (Parcelable::class.java.isAssignableFrom(FormTitle::class.java)) {
      // A null selectedForm is stored as an explicit null under the key, so fromBundle still finds
      // "selectedForm" and returns null instead of throwing.
      result.putParcelable("selectedForm", this.selectedForm as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FormTitle::class.java)) {
      // The nullable cast accepts null, so an absent form is written as a null Serializable under
      // the key.
      result.putSerializable("selectedForm", this.selectedForm as Serializable?)
    } else {
      // Reached only if FormTitle implements neither interface. In that case every call fails, because
      // the check depends on the type and not on the value.
      throw UnsupportedOperationException(FormTitle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Example: args with title "T", hint "H", conversationId "c1" and a null form give a handle with
   * four keys, the last holding null, which fromSavedStateHandle turns back into an equal object.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("hint", this.hint)
    result.set("conversationId", this.conversationId)
    // This mirrors toBundle so that both round trips keep the same keys and the same
    // Parcelable-before-Serializable order.
    if (Parcelable::class.java.isAssignableFrom(FormTitle::class.java)) {
      result.set("selectedForm", this.selectedForm as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FormTitle::class.java)) {
      result.set("selectedForm", this.selectedForm as Serializable?)
    } else {
      throw UnsupportedOperationException(FormTitle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Every field is compared, selectedForm included, so two arguments with equal values but different
   * selectedForm instances are equal only if FormTitle's own equals says so.
   */
  override fun equals(other: Any?): Boolean {
    // The same instance is equal without comparing any fields.
    if (this === other) return true
    // Any other type, and null, is never equal.
    if (other !is FormsAutocompleteDialogFragmentArgs) return false
    if (title != other.title) return false
    if (hint != other.hint) return false
    if (conversationId != other.conversationId) return false
    if (selectedForm != other.selectedForm) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: title "a", hint "b", conversationId "c" and a null form give 97, then 31*97+98 =
    // 3105, then 31*3105+99 = 96354, then 31*96354+0 = 2986974.
    var result = title.hashCode()
    result = 31 * result + hint.hashCode()
    result = 31 * result + conversationId.hashCode()
    // A null selectedForm adds 0, so it stays consistent with equals treating two null forms as equal.
    result = 31 * result + (selectedForm?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists the fields in declaration order; a null selectedForm is printed as null.
   */
  override fun toString(): String =
      "FormsAutocompleteDialogFragmentArgs(title=$title, hint=$hint, conversationId=$conversationId, selectedForm=$selectedForm)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FormsAutocompleteDialogFragmentArgs {
      // The class loader is set before any read so that the FormTitle Parcelable can be unmarshalled
      // with this module's classes.
      bundle.setClassLoader(FormsAutocompleteDialogFragmentArgs::class.java.classLoader)
      // Fields are read in declaration order and the first failure throws. For example, a bundle
      // missing both title and hint reports only title.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null is rejected, the same as a missing key, because
        // title is non-null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // hint gets the same two checks as title: a missing key and a stored null each throw
      // IllegalArgumentException with its own message.
      val __hint : String?
      if (bundle.containsKey("hint")) {
        __hint = bundle.getString("hint")
        if (__hint == null) {
          throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
      }
      // conversationId follows the same rule; it is reached only when title and hint are both
      // valid.
      val __conversationId : String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the strings, selectedForm may hold null, but its key must still exist, so a bundle
      // without it throws below.
      val __selectedForm : FormTitle?
      if (bundle.containsKey("selectedForm")) {
        // The condition depends only on FormTitle, not on the value, so in a given build it either
        // always passes or always fails.
        if (Parcelable::class.java.isAssignableFrom(FormTitle::class.java) ||
            Serializable::class.java.isAssignableFrom(FormTitle::class.java)) {
          // The untyped get is cast, so a value of another type under "selectedForm" throws
          // ClassCastException here.
          __selectedForm = bundle.get("selectedForm") as FormTitle?
        } else {
          throw UnsupportedOperationException(FormTitle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedForm\" is missing and does not have an android:defaultValue")
      }
      // The three strings are non-null here because every failing path above throws.
      return FormsAutocompleteDialogFragmentArgs(__title, __hint, __conversationId, __selectedForm)
    }

    /**
     * Same rules as fromBundle, but the null-value messages lack the final period.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FormsAutocompleteDialogFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // The indexed get is typed by the String? variable, so a non-string stored under "title"
        // fails with ClassCastException at this call.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __hint : String?
      if (savedStateHandle.contains("hint")) {
        // hint is read and checked exactly as title is.
        __hint = savedStateHandle["hint"]
        if (__hint == null) {
          throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
      }
      val __conversationId : String?
      if (savedStateHandle.contains("conversationId")) {
        // conversationId is the last string; it is reached only after title and hint pass.
        __conversationId = savedStateHandle["conversationId"]
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // A stored null is accepted for selectedForm; only a missing key throws.
      val __selectedForm : FormTitle?
      if (savedStateHandle.contains("selectedForm")) {
        if (Parcelable::class.java.isAssignableFrom(FormTitle::class.java) ||
            Serializable::class.java.isAssignableFrom(FormTitle::class.java)) {
          // SavedStateHandle returns the stored object directly, so no class loader setup is
          // needed here, unlike fromBundle.
          __selectedForm = savedStateHandle["selectedForm"]
        } else {
          throw UnsupportedOperationException(FormTitle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedForm\" is missing and does not have an android:defaultValue")
      }
      // The three strings are non-null here because every failing path above throws.
      return FormsAutocompleteDialogFragmentArgs(__title, __hint, __conversationId, __selectedForm)
    }
  }
}
