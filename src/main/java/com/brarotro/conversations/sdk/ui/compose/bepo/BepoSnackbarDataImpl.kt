/*
 * Holds one snackbar's content and turns each user outcome into a BepoSnackbarResult passed to
 * onResult; the callback decides what follows, and ShowSnackbarCoroutine's callback stores the
 * result and dismisses the Material snackbar.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

internal class BepoSnackbarDataImpl(
    internal val message: String,
    override val snackbarType: SnackbarType,
    internal val duration: SnackbarDuration,
    internal val firstActionLabel: String?,
    override val secondActionLabel: String?,
    private val onResult: (BepoSnackbarResult) -> Unit
) : BepoSnackbarData {
    override fun performAction() {
        onResult.invoke(BepoSnackbarResult.FirstActionPerformed)
    }

    override fun performSecondAction() {
        onResult.invoke(BepoSnackbarResult.SecondActionPerformed)
    }

    override fun dismiss() {
        onResult.invoke(BepoSnackbarResult.Dismissed)
    }

    /**
     * A new SnackbarVisuals is built on every read and exposes only the first action label, so the
     * second action reaches the UI only through secondActionLabel; the built-in dismiss action is
     * always off.
     */
    override val visuals: SnackbarVisuals
        get() = object : SnackbarVisuals {
            override val message: String
                get() = this@BepoSnackbarDataImpl.message
            override val actionLabel: String?
                get() = firstActionLabel
            override val withDismissAction: Boolean
                get() = false
            override val duration: SnackbarDuration
                get() = this@BepoSnackbarDataImpl.duration
        }
}
