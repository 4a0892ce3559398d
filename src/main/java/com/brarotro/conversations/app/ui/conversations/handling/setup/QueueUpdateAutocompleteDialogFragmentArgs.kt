/*
 * Carries the four navigation arguments of the queue update autocomplete dialog and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "title", "hint", "conversationId" and
 * "queue". toBundle and toSavedStateHandle write every property, and the companion's fromBundle
 * and fromSavedStateHandle read them back, so the key strings must stay identical on both sides.
 * When reading, all four keys are required: a missing key throws IllegalArgumentException, and so
 * does a null title, hint or conversationId, while queue may be null. Queue is stored as
 * Parcelable if its class implements Parcelable, otherwise as Serializable, otherwise
 * UnsupportedOperationException is thrown.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.models.queue.Queue
import java.io.Serializable
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class QueueUpdateAutocompleteDialogFragmentArgs(
    public val title: String,
    public val hint: String,
    public val conversationId: String,
    public val queue: Queue?,
) : NavArgs {
  /**
   * Writes every key even when queue is null, so fromBundle finds all four keys present. For
   * example, with queue = null, putParcelable("queue", null) still creates the key, and fromBundle
   * returns queue = null instead of throwing "missing".
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("hint", this.hint)
    result.putString("conversationId", this.conversationId)
    // The Parcelable check comes first, so a Queue class implementing both interfaces is stored as
    // Parcelable. The check looks at the declared class Queue, not at the runtime value.
    if (Parcelable::class.java.isAssignableFrom(Queue::class.java)) {
      result.putParcelable("queue", this.queue as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Queue::class.java)) {
      result.putSerializable("queue", this.queue as Serializable?)
    } else {
      throw UnsupportedOperationException(Queue::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, so that
   * fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("hint", this.hint)
    result.set("conversationId", this.conversationId)
    if (Parcelable::class.java.isAssignableFrom(Queue::class.java)) {
      result.set("queue", this.queue as? Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Queue::class.java)) {
      result.set("queue", this.queue as Serializable?)
    } else {
      throw UnsupportedOperationException(Queue::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QueueUpdateAutocompleteDialogFragmentArgs) return false
    if (title != other.title) return false
    if (hint != other.hint) return false
    if (conversationId != other.conversationId) return false
    if (queue != other.queue) return false
    return true
  }

  /**
   * Combines the fields with the usual multiplier 31 in declaration order, and a null queue
   * contributes 0, matching the four fields compared in equals.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + hint.hashCode()
    result = 31 * result + conversationId.hashCode()
    result = 31 * result + (queue?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "QueueUpdateAutocompleteDialogFragmentArgs(title=$title, hint=$hint, conversationId=$conversationId, queue=$queue)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QueueUpdateAutocompleteDialogFragmentArgs {
      // The class loader is set before any read so that a parcelled or serialized Queue can be
      // rebuilt with this app's classes.
      bundle.setClassLoader(QueueUpdateAutocompleteDialogFragmentArgs::class.java.classLoader)
      // Each string argument is checked in two steps. An absent key means the argument was never
      // supplied, and a present key holding null means null was passed for a non-null parameter.
      // Both cases throw IllegalArgumentException, with different messages.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __hint : String?
      if (bundle.containsKey("hint")) {
        __hint = bundle.getString("hint")
        if (__hint == null) {
          throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
      }
      val __conversationId : String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the strings, queue accepts a stored null, but the key itself must still exist.
      val __queue : Queue?
      if (bundle.containsKey("queue")) {
        if (Parcelable::class.java.isAssignableFrom(Queue::class.java) ||
            Serializable::class.java.isAssignableFrom(Queue::class.java)) {
          // The cast to Queue? throws ClassCastException if the key holds an object of some other
          // type.
          __queue = bundle.get("queue") as Queue?
        } else {
          throw UnsupportedOperationException(Queue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"queue\" is missing and does not have an android:defaultValue")
      }
      return QueueUpdateAutocompleteDialogFragmentArgs(__title, __hint, __conversationId, __queue)
    }

    /**
     * Applies the same rules as fromBundle: every key is required, the three strings must be
     * non-null and queue may be null. Values come through the typed get operator, so no class
     * loader step is needed here.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        QueueUpdateAutocompleteDialogFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __hint : String?
      if (savedStateHandle.contains("hint")) {
        __hint = savedStateHandle["hint"]
        if (__hint == null) {
          throw IllegalArgumentException("Argument \"hint\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hint\" is missing and does not have an android:defaultValue")
      }
      val __conversationId : String?
      if (savedStateHandle.contains("conversationId")) {
        __conversationId = savedStateHandle["conversationId"]
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __queue : Queue?
      if (savedStateHandle.contains("queue")) {
        if (Parcelable::class.java.isAssignableFrom(Queue::class.java) ||
            Serializable::class.java.isAssignableFrom(Queue::class.java)) {
          __queue = savedStateHandle["queue"]
        } else {
          throw UnsupportedOperationException(Queue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"queue\" is missing and does not have an android:defaultValue")
      }
      return QueueUpdateAutocompleteDialogFragmentArgs(__title, __hint, __conversationId, __queue)
    }
  }
}
