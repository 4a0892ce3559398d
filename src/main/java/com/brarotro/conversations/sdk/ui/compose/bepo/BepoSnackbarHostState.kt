package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.sync.Mutex

/**
 * State of the [BepoSnackbarHost]. Allows to manipulate snackbarData data as well as
 * maintaining the state of the current snackbarData to be shown or hidden.
 */
@Stable
class BepoSnackbarHostState(
    val snackbarHostState: SnackbarHostState = SnackbarHostState()
) {
    /**
     * the current snackbarData data which shows adopted visuals.
     */
    var bepoSnackbarData: BepoSnackbarData? by mutableStateOf(null)
        /**
         * Only this module may set it; callers read it and act through its dismiss and action
         * calls.
         */
        internal set

    /**
     * Serializes calls so only one snackbar is shown at a time; later callers wait here in order
     * until the current one resolves.
     */
    internal val mutex = Mutex()

    /**
     * Show the snackbarData with the given [message] and optional [firstActionLabel], [secondActionLabel] and [duration].
     * It returns enum [BepoSnackbarResult].
     * [firstActionLabel] is a label of optional first action.
     * [secondActionLabel] is a label of optional second action.
     */
    suspend fun showSnackbar(
        message: String,
        snackbarType: SnackbarType,
        firstActionLabel: String? = null,
        secondActionLabel: String? = null,
        duration: SnackbarDuration = if (firstActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite
    ): BepoSnackbarResult? =
        // The material host shows the snackbar and times it out; ShowSnackbarCoroutine waits for it.
        ShowSnackbarCoroutine(this, message, snackbarType, duration, firstActionLabel, secondActionLabel).run()
}
