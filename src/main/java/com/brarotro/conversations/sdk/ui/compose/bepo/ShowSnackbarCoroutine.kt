/*
 * Shows one snackbar while holding the host state's mutex, so concurrent callers wait their turn,
 * and returns the outcome that ended it. run publishes a BepoSnackbarDataImpl on the state, then
 * suspends in Material's showSnackbar until that snackbar leaves; the data's callback records the
 * result and dismisses it.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarDuration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

internal class ShowSnackbarCoroutine(
    private val state: BepoSnackbarHostState,
    private val message: String,
    private val snackbarType: SnackbarType,
    private val duration: SnackbarDuration,
    private val actionLabel: String?,
    private val secondActionLabel: String?
) {
    suspend fun run(): BepoSnackbarResult {
        return state.mutex.withLock {
            try {
                val ref = Ref.ObjectRef<BepoSnackbarResult>()
                state.bepoSnackbarData = BepoSnackbarDataImpl(
                    message = message,
                    snackbarType = snackbarType,
                    duration = duration,
                    firstActionLabel = actionLabel,
                    secondActionLabel = secondActionLabel
                ) { result ->
                    storeResultAndDismiss(ref, state, result)
                }
                state.snackbarHostState.showSnackbar(message, actionLabel, false, duration)
                // If no callback fired, for example because the duration ran out, the result falls
                // back to Dismissed; the value that showSnackbar returns is not used.
                ref.element ?: BepoSnackbarResult.Dismissed
            } finally {
                // Cleared in finally so the data is removed even on cancellation, before the lock
                // is released.
                state.bepoSnackbarData = null
            }
        }
    }

    companion object {
        private fun storeResultAndDismiss(
            result: Ref.ObjectRef<BepoSnackbarResult>,
            bepoState: BepoSnackbarHostState,
            bepoResult: BepoSnackbarResult
        ) {
            result.element = bepoResult
            bepoState.snackbarHostState.currentSnackbarData?.dismiss()
        }
    }
}
