package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract

/**
 * Groups the setup state with the shared state so the composable reads one value, and every field
 * has a default so an empty instance can be built.
 */
@Immutable
data class EmailMessageSetupContentState(
    val setup: EmailMessageSetupContract.State = EmailMessageSetupContract.State(),
    val shared: EmailMessageSharedContract.State = EmailMessageSharedContract.State(),
)
