/*
 * Fetches the current place through the view model and either selects it or reports the error. In
 * both outcomes the current-location button is re-enabled.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class CurrentPlaceLookupLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
        val result = runCatching {
            viewModel.getCurrent(permissionProvider)
        }

        // Cancellation is rethrown so that coroutine cancellation still propagates instead of
        // being shown to the user as an error.
        result.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            // Any error that is not a CMException is wrapped in UnknownErrorException, so
            // emitError always receives a CMException.
            val exception = error as? CMException ?: UnknownErrorException(error)
            binding.currentLocationButton.isEnabled = true
            emitError(exception)
        }

        // A result is either a success or a failure, so exactly one of the two blocks runs per
        // call.
        if (result.isSuccess) {
            val place = result.getOrThrow()
            viewModel.selectLocation(place)
            binding.currentLocationButton.isEnabled = true
        }
    }
}
