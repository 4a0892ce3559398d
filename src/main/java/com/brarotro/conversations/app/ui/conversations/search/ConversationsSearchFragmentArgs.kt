/*
 * Carries the search screen's single required NavDrawerView argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "view". The two writers choose Parcelable or
 * Serializable storage by checking at runtime which interface NavDrawerView implements. The two
 * readers only check that one of those interfaces is implemented and then cast the stored value
 * back. Both readers reject a missing key or a stored null with IllegalArgumentException, and
 * every conversion throws UnsupportedOperationException when NavDrawerView implements neither
 * interface.
 */
package com.brarotro.conversations.app.ui.conversations.search

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class ConversationsSearchFragmentArgs(
    val view: NavDrawerView,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is always written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(NavDrawerView::class.java)) {
            result.putParcelable("view", this.view as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavDrawerView::class.java)) {
            result.putSerializable("view", this.view as Serializable)
        } else {
            // An enum reaches the Serializable branch because java.lang.Enum implements
            // Serializable, so this throw only happens for a type that is neither Parcelable nor
            // Serializable.
            throw UnsupportedOperationException(NavDrawerView::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same type-based choice as toBundle, but stores the value with
        // SavedStateHandle.set under the same "view" key.
        if (Parcelable::class.java.isAssignableFrom(NavDrawerView::class.java)) {
            result.set("view", this.view as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavDrawerView::class.java)) {
            result.set("view", this.view as Serializable)
        } else {
            throw UnsupportedOperationException(NavDrawerView::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationsSearchFragmentArgs {
            // Setting this class's loader before reading lets the Bundle resolve the NavDrawerView
            // class when it unparcels the value.
            bundle.setClassLoader(ConversationsSearchFragmentArgs::class.java.classLoader)
            val __view : NavDrawerView?
            if (bundle.containsKey("view")) {
                if (Parcelable::class.java.isAssignableFrom(NavDrawerView::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavDrawerView::class.java)) {
                    // get returns the raw stored object, and the cast assumes it is a
                    // NavDrawerView; a value of another type fails with ClassCastException.
                    __view = bundle.get("view") as NavDrawerView?
                } else {
                    throw UnsupportedOperationException(NavDrawerView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so a Bundle without the key is rejected instead of
                // producing an args object.
                throw IllegalArgumentException("Required argument \"view\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails, because the view property is
            // non-null.
            if (__view == null) {
                throw IllegalArgumentException("Argument \"view\" is marked as non-null but was passed a null value.")
            }
            return ConversationsSearchFragmentArgs(__view)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConversationsSearchFragmentArgs {
            val __view : NavDrawerView?
            if (savedStateHandle.contains("view")) {
                if (Parcelable::class.java.isAssignableFrom(NavDrawerView::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavDrawerView::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the typed get returns null
                    // when null was stored, and the check below rejects that.
                    __view = savedStateHandle.get<NavDrawerView?>("view")
                } else {
                    throw UnsupportedOperationException(NavDrawerView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"view\" is missing and does not have an android:defaultValue")
            }
            if (__view == null) {
                throw IllegalArgumentException("Argument \"view\" is marked as non-null but was passed a null value")
            }
            return ConversationsSearchFragmentArgs(__view)
        }
    }
}
