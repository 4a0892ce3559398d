/*
 * Converts the status argument to and from the two carriers the navigation code uses: a Bundle for
 * fragment arguments and a SavedStateHandle for view models. Both readers reject a missing key and
 * a null value with IllegalArgumentException. A parsed instance therefore always holds a non-null
 * status.
 */
package com.brarotro.conversations.app.ui.call

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments of the call status screen: the readable status message, under the key
 * "status" that GoToCallStatusDirections writes.
 */
data class CallStatusFragmentArgs(
    val status: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallStatusFragmentArgs {
            // Sets the app's class loader on the bundle before any value is read, so unparcelled
            // values resolve against the app's classes.
            bundle.classLoader = CallStatusFragmentArgs::class.java.classLoader
            // An absent key and a key mapped to null get separate messages: a bundle with "status"
            // set to null passes this check and fails on the next line.
            if (!bundle.containsKey("status")) {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            val status = bundle.getString("status")
                ?: throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
            return CallStatusFragmentArgs(status)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CallStatusFragmentArgs {
            // The same two-step check as fromBundle: first the key must exist, then its value must
            // be non-null.
            if (!savedStateHandle.contains("status")) {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            val status = savedStateHandle.get<String>("status")
                ?: throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value")
            return CallStatusFragmentArgs(status)
        }
    }

    /**
     * The write side of fromBundle: a bundle made here always passes both of its checks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("status", this.status)
        return result
    }

    /**
     * Writes under the same "status" key that fromSavedStateHandle reads, so the two round-trip.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["status"] = this.status
        return result
    }
}
