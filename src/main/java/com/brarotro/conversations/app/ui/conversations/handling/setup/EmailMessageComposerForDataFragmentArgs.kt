/*
 * Carries two screen arguments, a conversation id string and an EmailMessageData, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "conversationId" and
 * "emailMessageData". The two readers reject a missing key or a null value with
 * IllegalArgumentException. The two writers store EmailMessageData as Parcelable or as
 * Serializable, depending on which interface its class implements. Each reader must use the same
 * key strings its matching writer puts, or the round trip fails.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class EmailMessageComposerForDataFragmentArgs(
    val conversationId: String,
    val emailMessageData: EmailMessageData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailMessageComposerForDataFragmentArgs {
            // Points the bundle at this class's loader so that unparcelling EmailMessageData can
            // resolve the app's own classes rather than only framework ones.
            bundle.classLoader = EmailMessageComposerForDataFragmentArgs::class.java.classLoader
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __emailMessageData : EmailMessageData?
            if (bundle.containsKey("emailMessageData")) {
                // This checks the declared class, not the stored value, so for a given
                // EmailMessageData type the result is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
                    // The cast is to a nullable type so that a stored null reaches the check below
                    // as IllegalArgumentException; a value of some other type would instead fail
                    // here with ClassCastException.
                    __emailMessageData = bundle.get("emailMessageData") as EmailMessageData?
                } else {
                    throw UnsupportedOperationException(EmailMessageData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__emailMessageData == null) {
                    throw IllegalArgumentException("Argument \"emailMessageData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailMessageData\" is missing and does not have an android:defaultValue")
            }
            return EmailMessageComposerForDataFragmentArgs(__conversationId,
                        __emailMessageData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EmailMessageComposerForDataFragmentArgs {   
                    // Unlike fromBundle, no class loader is set, because the values are taken from
                    // the handle as already stored objects.
                    val __conversationId : String?
            if (savedStateHandle.contains("conversationId")) {
                // The type of the read comes from the declared String? variable, and a stored
                // value of another type fails the cast.
                __conversationId = savedStateHandle["conversationId"]
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __emailMessageData : EmailMessageData?
            if (savedStateHandle.contains("emailMessageData")) {
                if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
                    __emailMessageData = savedStateHandle["emailMessageData"]
                } else {
                    throw UnsupportedOperationException(EmailMessageData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__emailMessageData == null) {
                    throw IllegalArgumentException("Argument \"emailMessageData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailMessageData\" is missing and does not have an android:defaultValue")
            }
            return EmailMessageComposerForDataFragmentArgs(__conversationId,
                        __emailMessageData)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("conversationId", this.conversationId)
        // Parcelable is tested before Serializable, so a class that implements both is written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
            __result.putParcelable("emailMessageData",
                    this.emailMessageData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
            __result.putSerializable("emailMessageData", this.emailMessageData as Serializable)
        } else {
            throw UnsupportedOperationException(EmailMessageData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same keys that fromSavedStateHandle reads
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["conversationId"] = this.conversationId
        if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
            __result["emailMessageData"] = this.emailMessageData as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
            __result["emailMessageData"] = this.emailMessageData as Serializable
        } else {
            throw UnsupportedOperationException(EmailMessageData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
