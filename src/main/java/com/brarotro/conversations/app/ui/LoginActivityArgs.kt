/*
 * Converts four login-screen arguments between a typed value and either an Android Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write each field under a key equal to its
 * property name, and fromBundle and fromSavedStateHandle read those same keys back, using the
 * constructor defaults when a key is absent. The deepLink entry is stored as Parcelable or
 * Serializable depending on which interface DeepLink implements, checked by reflection at runtime.
 * Writers and readers must use identical key strings, so renaming a key on one side alone breaks
 * the round trip.
 */
package com.brarotro.conversations.app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.models.DeepLink
import java.io.Serializable

/**
 * The defaults false, -1, null and false are repeated as literals in both readers for missing
 * keys, so changing one here means changing them there too.
 */
@StabilityInferred(parameters = 1)
data class LoginActivityArgs(
    val isTokenExpiredLogout: Boolean = false,
    val restartReasonOrdinal: Int = -1,
    val deepLink: DeepLink? = null,
    val isUserTriggeredLogout: Boolean = false,
) : NavArgs {
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isTokenExpiredLogout", this.isTokenExpiredLogout)
        result.putInt("restartReasonOrdinal", this.restartReasonOrdinal)
        // Parcelable is tested first, so a DeepLink implementing both interfaces is stored as
        // Parcelable; if it implements neither, no deepLink key is written and fromBundle yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            // A null deepLink still writes the key with a null value, which fromBundle reads back
            // as null through its nullable cast.
            result.putParcelable("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        result.putBoolean("isUserTriggeredLogout", this.isUserTriggeredLogout)
        return result
    }
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isTokenExpiredLogout", this.isTokenExpiredLogout)
        result.set("restartReasonOrdinal", this.restartReasonOrdinal)
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            result.set("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            result.set("deepLink", this.deepLink as Serializable?)
        }
        result.set("isUserTriggeredLogout", this.isUserTriggeredLogout)
        return result
    }
    
    companion object {
        
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginActivityArgs {
            // The app's class loader is set before any read so the Bundle can rebuild the DeepLink
            // class when it unparcels.
            bundle.setClassLoader(LoginActivityArgs::class.java.classLoader)
            val __isTokenExpiredLogout : Boolean
            if (bundle.containsKey("isTokenExpiredLogout")) {
                __isTokenExpiredLogout = bundle.getBoolean("isTokenExpiredLogout")
            } else {
                __isTokenExpiredLogout = false
            }
            val __restartReasonOrdinal : Int
            if (bundle.containsKey("restartReasonOrdinal")) {
                __restartReasonOrdinal = bundle.getInt("restartReasonOrdinal")
            } else {
                __restartReasonOrdinal = -1
            }
            val __deepLink : DeepLink?
            if (bundle.containsKey("deepLink")) {
                // A present key is read only when DeepLink is Parcelable or Serializable;
                // otherwise reading throws UnsupportedOperationException rather than returning
                // null.
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    // Bundle.get returns the raw stored object; a stored null becomes null here,
                    // and an object of another type under this key makes the cast throw
                    // ClassCastException.
                    __deepLink = bundle.get("deepLink") as DeepLink?
                } else {
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __deepLink = null
            }
            val __isUserTriggeredLogout : Boolean
            if (bundle.containsKey("isUserTriggeredLogout")) {
                __isUserTriggeredLogout = bundle.getBoolean("isUserTriggeredLogout")
            } else {
                __isUserTriggeredLogout = false
            }
            return LoginActivityArgs(__isTokenExpiredLogout, __restartReasonOrdinal, __deepLink,
                    __isUserTriggeredLogout)
        }
        
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginActivityArgs {
            // Primitive fields are read as nullable values, so a present key holding null throws
            // IllegalArgumentException while an absent key gives the default; for example,
            // restartReasonOrdinal stored as null throws, but a handle lacking that key yields -1.
            val __isTokenExpiredLogout : Boolean?
            if (savedStateHandle.contains("isTokenExpiredLogout")) {
                __isTokenExpiredLogout = savedStateHandle["isTokenExpiredLogout"]
                if (__isTokenExpiredLogout == null) {
                    throw IllegalArgumentException("Argument \"isTokenExpiredLogout\" of type boolean does not support null values")
                }
            } else {
                __isTokenExpiredLogout = false
            }
            val __restartReasonOrdinal : Int?
            if (savedStateHandle.contains("restartReasonOrdinal")) {
                __restartReasonOrdinal = savedStateHandle["restartReasonOrdinal"]
                if (__restartReasonOrdinal == null) {
                    throw IllegalArgumentException("Argument \"restartReasonOrdinal\" of type integer does not support null values")
                }
            } else {
                __restartReasonOrdinal = -1
            }
            val __deepLink : DeepLink?
            if (savedStateHandle.contains("deepLink")) {
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    // deepLink is nullable, so unlike the other three fields no null check follows
                    // this read.
                    __deepLink = savedStateHandle["deepLink"]
                } else {
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __deepLink = null
            }
            val __isUserTriggeredLogout : Boolean?
            if (savedStateHandle.contains("isUserTriggeredLogout")) {
                __isUserTriggeredLogout = savedStateHandle["isUserTriggeredLogout"]
                if (__isUserTriggeredLogout == null) {
                    throw IllegalArgumentException("Argument \"isUserTriggeredLogout\" of type boolean does not support null values")
                }
            } else {
                __isUserTriggeredLogout = false
            }
            return LoginActivityArgs(__isTokenExpiredLogout, __restartReasonOrdinal, __deepLink,
                    __isUserTriggeredLogout)
        }
    }
}
