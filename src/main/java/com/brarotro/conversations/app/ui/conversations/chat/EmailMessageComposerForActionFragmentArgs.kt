/*
 * Carries the three required arguments of the email composer destination (conversation id, message
 * id and action) to and from a Bundle or a SavedStateHandle. Both directions use the keys
 * "conversationId", "messageId" and "action". The readers reject a missing key or a null value
 * with IllegalArgumentException. The action is stored as Parcelable when its type implements
 * Parcelable, otherwise as Serializable; any other type throws UnsupportedOperationException in
 * every method, so writers and readers agree on the form.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import java.io.Serializable

data class EmailMessageComposerForActionFragmentArgs(
    val conversationId: String,
    val messageId: String,
    val action: EmailBottomSheetAction
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putString("messageId", this.messageId)
        // The test is on the declared type EmailBottomSheetAction, not the runtime value, so every
        // action takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)) {
            result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)) {
            result.putSerializable("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(
                EmailBottomSheetAction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["conversationId"] = this.conversationId
        result["messageId"] = this.messageId
        if (Parcelable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)) {
            result["action"] = this.action as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)) {
            result["action"] = this.action as Serializable
        } else {
            throw UnsupportedOperationException(
                EmailBottomSheetAction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "DEPRECATION")
        fun fromBundle(bundle: Bundle): EmailMessageComposerForActionFragmentArgs {
            // Setting the class loader lets the Bundle rebuild a Parcelable or Serializable action
            // from this app's classes before get is called.
            bundle.setClassLoader(EmailMessageComposerForActionFragmentArgs::class.java.classLoader)
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __messageId : String?
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getString("messageId")
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __action : EmailBottomSheetAction?
            if (bundle.containsKey("action")) {
                // The same declared-type test as the writers. Either form is accepted here because
                // the untyped get returns whatever was stored.
                if (Parcelable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)
                ) {
                    // The cast to EmailBottomSheetAction? throws ClassCastException if the key
                    // holds a value of another type.
                    __action = bundle.get("action") as EmailBottomSheetAction?
                } else {
                    throw UnsupportedOperationException(
                        EmailBottomSheetAction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means all three values are present and non-null, which the
            // non-null constructor parameters require.
            return EmailMessageComposerForActionFragmentArgs(__conversationId, __messageId, __action)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EmailMessageComposerForActionFragmentArgs {
            // Mirrors fromBundle, but the handle keeps its values in memory, so no class loader is
            // set. Each key is again checked for presence before it is checked for null.
            val __conversationId : String?
            if (savedStateHandle.contains("conversationId")) {
                __conversationId = savedStateHandle["conversationId"]
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __messageId : String?
            if (savedStateHandle.contains("messageId")) {
                __messageId = savedStateHandle["messageId"]
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __action : EmailBottomSheetAction?
            if (savedStateHandle.contains("action")) {
                if (Parcelable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)
                ) {
                    // The handle's typed get takes its type from the declared
                    // EmailBottomSheetAction? variable instead of an explicit cast.
                    __action = savedStateHandle["action"]
                } else {
                    throw UnsupportedOperationException(
                        EmailBottomSheetAction::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return EmailMessageComposerForActionFragmentArgs(__conversationId, __messageId, __action)
        }
    }
}
