/*
 * Carries the one required conversation id between a navigation destination and its screen,
 * writing it to and reading it from a Bundle or a SavedStateHandle under the key "conversationId".
 * Both readers throw IllegalArgumentException when the key is absent or holds null, so every built
 * instance holds a non-null id.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConversationsRelatedFragmentArgs(
    val conversationId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("conversationId", this.conversationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationsRelatedFragmentArgs {
            // The bundle gets this class's loader before it is read, so its values are unparcelled
            // with that loader.
            bundle.setClassLoader(ConversationsRelatedFragmentArgs::class.java.classLoader)
            val `__conversationId`: String?
            if (bundle.containsKey("conversationId")) {
                `__conversationId` = bundle.getString("conversationId")
                // containsKey is true even when null was stored, so the value is checked on its
                // own; for example, putString("conversationId", null) passes the key check and
                // fails here.
                if (`__conversationId` == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return ConversationsRelatedFragmentArgs(`__conversationId`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationsRelatedFragmentArgs {
            val `__conversationId`: String?
            if (savedStateHandle.contains("conversationId")) {
                // Same two-stage check as fromBundle: the key must exist and its value must be
                // non-null.
                `__conversationId` = savedStateHandle["conversationId"]
                if (`__conversationId` == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return ConversationsRelatedFragmentArgs(`__conversationId`)
        }
    }
}
