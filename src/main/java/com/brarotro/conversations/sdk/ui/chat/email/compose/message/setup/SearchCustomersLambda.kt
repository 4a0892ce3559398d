/*
 * Runs one customer search for a fixed email address. It sets the loading flag, calls
 * searchCustomers, and passes the resulting list to onResult or sends an Error event. It then
 * clears the flag, after both a successful search and a reported failure.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import kotlin.coroutines.cancellation.CancellationException

internal class SearchCustomersLambda(
    private val viewModel: EmailMessageSetupViewModel,
    private val onResult: (List<BlockableCustomer>) -> Unit,
    private val email: String,
) {
    internal suspend fun search() {
        viewModel.updateState(::withLoadingCustomers)
        // runCatching also catches CancellationException, so it is rethrown to stop the coroutine
        // instead of being reported as an error event.
        runCatching { viewModel.searchCustomers(email) }
            .onFailure { error ->
                if (error is CancellationException) throw error
                // A non-cancellation failure becomes an Error event carrying the throwable's
                // message. That message may be null, in which case the events handler shows its
                // generic text instead.
                viewModel.sendEvent { error.toErrorEvent() }
            }
            .onSuccess(onResult)
        viewModel.updateState(::withoutLoadingCustomers)
    }

    private companion object {
        fun withLoadingCustomers(state: EmailMessageSetupContract.State) = state.copy(isSearchEmailLoading = true)

        fun withoutLoadingCustomers(state: EmailMessageSetupContract.State) = state.copy(isSearchEmailLoading = false)

        fun Throwable.toErrorEvent() =
            EmailMessageSetupContract.Event.Error(
                message = message,
            )
    }
}
