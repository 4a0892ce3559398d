/*
 * Carries the four call-transfer arguments and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. Both readers check keys in the same order: peerName,
 * conversationId, queueId, isPstn. Each throws IllegalArgumentException at the first key that is
 * absent, so every key must be written even when queueId is null. Both writers store all four
 * keys, so what they produce passes the matching reader.
 */
package com.brarotro.conversations.app.ui.call.transfer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CallTransferFragmentArgs(
    val peerName: String,
    val conversationId: String,
    val queueId: String?,
    val isPstn: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallTransferFragmentArgs {
            // Set before any read so that values taken out of the parcel are resolved with this
            // class's loader rather than the bundle's default.
            bundle.classLoader = CallTransferFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("peerName")) {
                throw IllegalArgumentException("Required argument \"peerName\" is missing and does not have an android:defaultValue")
            }
            val peerName = bundle.getString("peerName")
                ?: throw IllegalArgumentException("Argument \"peerName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("conversationId")) {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val conversationId = bundle.getString("conversationId")
                ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
            // queueId must be present as a key, but its value may be null; unlike peerName and
            // conversationId, a stored null is accepted and passed through.
            if (!bundle.containsKey("queueId")) {
                throw IllegalArgumentException("Required argument \"queueId\" is missing and does not have an android:defaultValue")
            }
            val queueId = bundle.getString("queueId")
            if (!bundle.containsKey("isPstn")) {
                throw IllegalArgumentException("Required argument \"isPstn\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getBoolean returns false when the stored value is null or not a Boolean, so a
            // present but null isPstn reads as false here instead of throwing.
            val isPstn = bundle.getBoolean("isPstn")
            return CallTransferFragmentArgs(
                peerName,
                conversationId,
                queueId,
                isPstn
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CallTransferFragmentArgs {
            // Mirrors fromBundle key for key, but reads from a SavedStateHandle.
            if (!savedStateHandle.contains("peerName")) {
                throw IllegalArgumentException("Required argument \"peerName\" is missing and does not have an android:defaultValue")
            }
            val peerName = savedStateHandle.get<String>("peerName")
                ?: throw IllegalArgumentException("Argument \"peerName\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("conversationId")) {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val conversationId = savedStateHandle.get<String>("conversationId")
                ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
            if (!savedStateHandle.contains("queueId")) {
                throw IllegalArgumentException("Required argument \"queueId\" is missing and does not have an android:defaultValue")
            }
            val queueId = savedStateHandle.get<String>("queueId")
            if (!savedStateHandle.contains("isPstn")) {
                throw IllegalArgumentException("Required argument \"isPstn\" is missing and does not have an android:defaultValue")
            }
            // Unlike fromBundle, a present key holding null throws here, because the boxed Boolean
            // is checked rather than defaulted.
            val isPstn = savedStateHandle.get<Boolean>("isPstn")
                ?: throw IllegalArgumentException("Argument \"isPstn\" of type boolean does not support null values")
            return CallTransferFragmentArgs(
                peerName,
                conversationId,
                queueId,
                isPstn
            )
        }
    }

    /**
     * Writes all four keys even when queueId is null, since fromBundle requires each key to exist.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("peerName", this.peerName)
        result.putString("conversationId", this.conversationId)
        result.putString("queueId", this.queueId)
        result.putBoolean("isPstn", this.isPstn)
        return result
    }

    /**
     * Uses the same four keys as toBundle, so fromSavedStateHandle can read the result back
     * unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["peerName"] = this.peerName
        result["conversationId"] = this.conversationId
        result["queueId"] = this.queueId
        result["isPstn"] = this.isPstn
        return result
    }
}
