/*
 * Holds the two string arguments of the conversation details screen and converts them to and from
 * a Bundle or a SavedStateHandle. toBundle pairs with fromBundle, and toSavedStateHandle pairs
 * with fromSavedStateHandle. Each reader requires both keys and rejects a key that holds null. A
 * round trip therefore gives back an equal object, and any other input throws
 * IllegalArgumentException.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class it compares by value, so an object rebuilt from a Bundle equals the one that
 * wrote it.
 */
@StabilityInferred(parameters = 1)
data class ConversationDetailsFragmentArgs(
    val conversationId: String,
    val customerName: String
) : NavArgs {
    /**
     * The keys must match the ones fromBundle reads, or a round trip through a Bundle will throw.
     */
    fun toBundle(): Bundle {
        // Both properties are non-null by type, so the strings stored here are never null when
        // fromBundle reads them.
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putString("customerName", this.customerName)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild the arguments from this
     * handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("conversationId", this.conversationId)
        result.set("customerName", this.customerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationDetailsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ConversationDetailsFragmentArgs::class.java.classLoader
            // conversationId is checked before customerName, so a bundle missing both reports only
            // conversationId.
            val conversationId: String?
            if (bundle.containsKey("conversationId")) {
                conversationId = bundle.getString("conversationId")
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle that holds only customerName fails here, before customerName
                // is read at all.
                throw IllegalArgumentException(
                    "Required argument \"conversationId\" is missing and does not have an android:defaultValue"
                )
            }
            // customerName goes through the same two checks: a missing key and a stored null each
            // throw IllegalArgumentException.
            val customerName: String?
            if (bundle.containsKey("customerName")) {
                customerName = bundle.getString("customerName")
                if (customerName == null) {
                    throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"customerName\" is missing and does not have an android:defaultValue"
                )
            }
            // Reached only when both values were present and non-null.
            return ConversationDetailsFragmentArgs(conversationId, customerName)
        }

        /**
         * Messages here match fromBundle's except that the null-value ones lack the final period.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): ConversationDetailsFragmentArgs {
            // Follows the same rules as fromBundle: the key must be present and its value
            // non-null.
            val conversationId: String?
            if (savedStateHandle.contains("conversationId")) {
                // get<String> casts the stored value at this call, so a non-string stored under
                // this key fails with ClassCastException before the null check runs.
                conversationId = savedStateHandle.get<String>("conversationId")
                if (conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"conversationId\" is missing and does not have an android:defaultValue"
                )
            }
            val customerName: String?
            if (savedStateHandle.contains("customerName")) {
                customerName = savedStateHandle.get<String>("customerName")
                if (customerName == null) {
                    throw IllegalArgumentException("Argument \"customerName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"customerName\" is missing and does not have an android:defaultValue"
                )
            }
            // Example: a handle made by toSavedStateHandle from conversationId "c1" and
            // customerName "n1" gets through both checks, and the result is equal to the original.
            return ConversationDetailsFragmentArgs(conversationId, customerName)
        }
    }
}
