/*
 * Carries the single username argument of the two-factor screen and converts it to and from a
 * Bundle or a SavedStateHandle under the "username" key; both read methods reject a missing or
 * null value with IllegalArgumentException, so a built instance always holds a non-null username.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TwoFactorActivityArgs constructor(
        val username: String
) : NavArgs {
    /**
     * The key must match the one fromBundle reads, since TwoFactorActivity.startIntent writes this
     * bundle into the intent extras and onCreate reads it back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("username", this.username)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("username", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFactorActivityArgs {
            bundle.setClassLoader(TwoFactorActivityArgs::class.java.classLoader)
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            return TwoFactorActivityArgs(__username)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TwoFactorActivityArgs {
            val __username : String?
            if (savedStateHandle.contains("username")) {
                __username = savedStateHandle["username"]
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            return TwoFactorActivityArgs(__username)
        }
    }
}
