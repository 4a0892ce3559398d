/*
 * Carries the three arguments of the custom context card screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys conversationId, cardId and cardName. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Both readers need every
 * key to be present and non-null and throw IllegalArgumentException otherwise, so no argument has
 * a default value.
 */
package com.brarotro.conversations.app.ui.conversations.handling.cards

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CustomContextCardFragmentArgs(
    val conversationId: String,
    val cardId: Int,
    val cardName: String
) : NavArgs {
    /**
     * Writes all three keys every time, which is exactly what fromBundle needs in order to
     * succeed.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putInt("cardId", this.cardId)
        result.putString("cardName", this.cardName)
        return result
    }

    /**
     * Stores the same keys as toBundle, so fromSavedStateHandle can read back everything this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["conversationId"] = this.conversationId
        result["cardId"] = this.cardId
        result["cardName"] = this.cardName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomContextCardFragmentArgs {
            // Sets the class loader before any read, so values held in the bundle are resolved
            // with this class's loader.
            bundle.setClassLoader(CustomContextCardFragmentArgs::class.java.classLoader)
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                // A key that is present but maps to null, as after putString("conversationId",
                // null), fails here rather than reaching the constructor.
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __cardId : Int
            // getInt returns 0 for a missing key, so containsKey is checked first to tell a
            // missing cardId apart from a real cardId of 0.
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getInt("cardId")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __cardName : String?
            if (bundle.containsKey("cardName")) {
                __cardName = bundle.getString("cardName")
                if (__cardName == null) {
                    throw IllegalArgumentException("Argument \"cardName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardName\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three checks passed, so smart casts make every value passed
            // here non-null.
            return CustomContextCardFragmentArgs(__conversationId, __cardId, __cardName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomContextCardFragmentArgs {
            val __conversationId : String?
            if (savedStateHandle.contains("conversationId")) {
                __conversationId = savedStateHandle["conversationId"]
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            // Unlike on the Bundle path, cardId is read as a nullable Int here, because a
            // SavedStateHandle lookup returns the stored object, which may be null.
            val __cardId : Int?
            if (savedStateHandle.contains("cardId")) {
                __cardId = savedStateHandle["cardId"]
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __cardName : String?
            if (savedStateHandle.contains("cardName")) {
                __cardName = savedStateHandle["cardName"]
                if (__cardName == null) {
                    throw IllegalArgumentException("Argument \"cardName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardName\" is missing and does not have an android:defaultValue")
            }
            return CustomContextCardFragmentArgs(__conversationId, __cardId, __cardName)
        }
    }
}
