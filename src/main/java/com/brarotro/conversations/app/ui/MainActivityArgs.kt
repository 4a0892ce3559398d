/*
 * Holds the two navigation arguments for the main screen, a restart reason ordinal and an optional
 * deep link, and converts them to and from a Bundle or a SavedStateHandle under the fixed keys
 * "restartReasonOrdinal" and "deepLink". Writers and readers must use the same keys. A missing
 * ordinal reads back as -1, the constructor default. A missing deep link reads back as null. How
 * DeepLink is stored depends on whether its class implements Parcelable or Serializable, not on
 * the value, so a null deep link is still written as an explicit null entry.
 */
package com.brarotro.conversations.app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brarotro.conversations.app.models.DeepLink
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class MainActivityArgs(
    val restartReasonOrdinal: Int = -1,
    val deepLink: DeepLink? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("restartReasonOrdinal", this@MainActivityArgs.restartReasonOrdinal)
            // Parcelable wins if DeepLink implements both. If it implements neither, no "deepLink"
            // key is written, and reading the bundle back gives null.
            if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                putParcelable("deepLink", this@MainActivityArgs.deepLink as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                putSerializable("deepLink", this@MainActivityArgs.deepLink as Serializable?)
            }
        }
    }

    /**
     * Mirrors toBundle with the same keys and storage choice, so fromSavedStateHandle reads back
     * what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("restartReasonOrdinal", this@MainActivityArgs.restartReasonOrdinal)
            if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                set("deepLink", this@MainActivityArgs.deepLink as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                set("deepLink", this@MainActivityArgs.deepLink as Serializable?)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            // Sets the class loader so that app-defined Parcelable types such as DeepLink can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(MainActivityArgs::class.java.classLoader)
            val _restartReasonOrdinal: Int
            // An absent key falls back to -1, matching the constructor default.
            if (bundle.containsKey("restartReasonOrdinal")) {
                _restartReasonOrdinal = bundle.getInt("restartReasonOrdinal")
            } else {
                _restartReasonOrdinal = -1
            }
            val _deepLink: DeepLink?
            if (bundle.containsKey("deepLink")) {
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java)
                ) {
                    // A stored null entry yields null. A value of another type under this key
                    // fails the cast with a ClassCastException.
                    _deepLink = bundle.get("deepLink") as DeepLink?
                } else {
                    // Reached only when the key is present but DeepLink is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be"
                            + " an Enum.")
                }
            } else {
                _deepLink = null
            }
            return MainActivityArgs(
                _restartReasonOrdinal,
                _deepLink
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainActivityArgs {
            val _restartReasonOrdinal: Int?
            if (savedStateHandle.contains("restartReasonOrdinal")) {
                _restartReasonOrdinal = savedStateHandle["restartReasonOrdinal"]
                // A present key holding an explicit null is rejected, unlike an absent key, which
                // defaults to -1.
                if (_restartReasonOrdinal == null) {
                    throw IllegalArgumentException("Argument \"restartReasonOrdinal\" of type integer does not support null values")
                }
            } else {
                _restartReasonOrdinal = -1
            }
            val _deepLink: DeepLink?
            if (savedStateHandle.contains("deepLink")) {
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java)
                ) {
                    _deepLink = savedStateHandle["deepLink"]
                } else {
                    throw UnsupportedOperationException(DeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be"
                            + " an Enum.")
                }
            } else {
                _deepLink = null
            }
            return MainActivityArgs(
                _restartReasonOrdinal,
                _deepLink
            )
        }
    }
}
