/*
 * Groups the setup-specific state and the shared email message state into one immutable value, and
 * each part defaults to its contract's no-argument State.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldState
import com.brarotro.conversations.sdk.ui.compose.SenderPickerState

sealed class EmailMessageSetupFormState {
    abstract val isLoading: Boolean
    abstract val from: SenderPickerState
    abstract val subject: String?
    abstract val cc: ChipsTextFieldState
    abstract val bcc: ChipsTextFieldState
    abstract val isBccFieldVisible: Boolean

    @Immutable
    data class SingleDestination(
        override val isLoading: Boolean = false,
        override val from: SenderPickerState = SenderPickerState(),
        val to: DestinationTextFieldState = DestinationTextFieldState(MessageChannel.EMAIL),
        override val subject: String? = null,
        override val cc: ChipsTextFieldState = ChipsTextFieldState(),
        override val bcc: ChipsTextFieldState = ChipsTextFieldState(),
        override val isBccFieldVisible: Boolean = true,
    ) : EmailMessageSetupFormState()

    /**
     * Data class copy() cannot change the variant, so switching between single and multiple
     * destinations means building a new instance and carrying the shared fields over by hand.
     */
    @Immutable
    data class MultipleDestinations(
        override val isLoading: Boolean = false,
        override val from: SenderPickerState = SenderPickerState(),
        val to: ChipsTextFieldState = ChipsTextFieldState(),
        override val subject: String? = null,
        override val cc: ChipsTextFieldState = ChipsTextFieldState(),
        override val bcc: ChipsTextFieldState = ChipsTextFieldState(),
        override val isBccFieldVisible: Boolean = true,
    ) : EmailMessageSetupFormState()
}
