/*
 * Runs the save step of the e-mail setup form. It marks the state as loading and gathers every To,
 * Cc and Bcc chip text into one set. It then asks the view model which of those are blocked for
 * the sender's number on the e-mail channel. If any are blocked, it marks the matching chips as
 * errors and emits a blocked event; otherwise it emits a saved event. Any exception becomes an
 * error event, and loading is switched off after either outcome.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.ChipState

// Checks the entered recipients against blocked destinations before the setup is saved.
internal class EmailSetupBlockedCheck(private val viewModel: EmailMessageSetupViewModel) {
    suspend fun checkBlockedDestinations() {
        runCatching {
            viewModel.updateState { markSaving() }

            val formState = viewModel.viewState.value
            val number = formState.from?.number.orEmpty()
            // Merging into a set drops duplicates, so To [a, b] plus Cc [b] sends only {a, b} to
            // the check.
            val recipients =
                (formState.to.chips.map { it.text } +
                    formState.cc.chips.map { it.text } +
                    formState.bcc.chips.map { it.text }).toSet()

            val blockedDestinations =
                viewModel.getBlockedDestinations(
                    sender = number,
                    destinations = recipients,
                    channel = MessageChannel.EMAIL
                )

            if (blockedDestinations.isNotEmpty()) {
                viewModel.updateState { applyBlockedDestinations(blockedDestinations) }
                viewModel.sendEvent { blockedDestinationEvent(blockedDestinations) }
            } else {
                viewModel.sendEvent { savedEvent() }
            }
        }.onFailure { throwable ->
            viewModel.sendEvent { errorEvent(throwable) }
        }

        // This sits outside runCatching, so it runs after both the success and the failure path
        // and clears the loading flag that markSaving set.
        viewModel.updateState { copy(isLoading = false) }
    }

    private companion object {
        fun EmailMessageSetupContract.State.markSaving(): EmailMessageSetupContract.State =
            copy(isLoading = true)

        fun EmailMessageSetupContract.State.applyBlockedDestinations(
            blockedDestinations: Set<String>
        ): EmailMessageSetupContract.State =
            copy(
                to = to.mapChips { chip -> chip.markChipBlocked(blockedDestinations) },
                cc = cc.mapChips { chip -> chip.markChipBlocked(blockedDestinations) },
                bcc = bcc.mapChips { chip -> chip.markChipBlocked(blockedDestinations) }
            )

        /**
         * The flag comes from membership alone, so a chip that is no longer blocked loses any
         * earlier error mark.
         */
        fun ChipState.markChipBlocked(blockedDestinations: Set<String>): ChipState =
            copy(isError = text in blockedDestinations)

        fun blockedDestinationEvent(blockedDestinations: Set<String>): EmailMessageSetupContract.Event =
            EmailMessageSetupContract.Event.DestinationBlockedError(blockedDestinations)

        fun savedEvent(): EmailMessageSetupContract.Event =
            EmailMessageSetupContract.Event.Saved

        fun errorEvent(throwable: Throwable): EmailMessageSetupContract.Event =
            EmailMessageSetupContract.Event.Error(throwable.message)
    }
}
