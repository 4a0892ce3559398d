/*
 * Carries the three navigation arguments of the conversation history screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "conversationId", "customerId" and
 * "customerName". The writers and readers must use the same key strings, since each reader looks
 * up exactly the keys a writer stored. The readers fail with IllegalArgumentException rather than
 * build a partial object.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * conversationId and customerId must be non-null; customerName may be null, but its key must still
 * be present when reading.
 */
data class ConversationsHistoryFragmentArgs(
    val conversationId: String,
    val customerId: String,
    val customerName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        // Writes every key, including customerName when it is null, so fromBundle finds the key
        // present and accepts the null name.
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putString("customerId", this.customerId)
        result.putString("customerName", this.customerName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, and a null customerName is likewise stored under a present key, so
        // fromSavedStateHandle will not reject it.
        val result = SavedStateHandle()
        result["conversationId"] = this.conversationId
        result["customerId"] = this.customerId
        result["customerName"] = this.customerName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationsHistoryFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(ConversationsHistoryFragmentArgs::class.java.classLoader)
            val conversationId: String?
            if (bundle.containsKey("conversationId")) {
                conversationId = bundle.getString("conversationId")
                if (conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }

            val customerId: String?
            if (bundle.containsKey("customerId")) {
                customerId = bundle.getString("customerId")
                if (customerId == null) {
                    throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }

            // customerName is checked only for presence: a Bundle mapping "customerName" to null
            // yields a null name, while a Bundle without that key throws.
            val customerName: String?
            if (bundle.containsKey("customerName")) {
                customerName = bundle.getString("customerName")
            } else {
                throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
            }

            return ConversationsHistoryFragmentArgs(conversationId, customerId, customerName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationsHistoryFragmentArgs {
            // Applies the same presence and null checks as fromBundle, reading through the
            // handle's get operator instead of getString.
            val conversationId: String?
            if (savedStateHandle.contains("conversationId")) {
                conversationId = savedStateHandle["conversationId"]
                if (conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }

            val customerId: String?
            if (savedStateHandle.contains("customerId")) {
                customerId = savedStateHandle["customerId"]
                if (customerId == null) {
                    throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }

            // As in fromBundle, an explicit null name passes but an absent key throws.
            val customerName: String?
            if (savedStateHandle.contains("customerName")) {
                customerName = savedStateHandle["customerName"]
            } else {
                throw IllegalArgumentException("Required argument \"customerName\" is missing and does not have an android:defaultValue")
            }

            return ConversationsHistoryFragmentArgs(conversationId, customerId, customerName)
        }
    }
}
