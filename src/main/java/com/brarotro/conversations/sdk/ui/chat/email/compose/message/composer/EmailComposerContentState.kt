/*
 * Combines the email composer's own state with the state shared across email message screens into
 * one snapshot, each defaulting to a fresh instance.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract

/**
 * Compose treats instances as unchanging, so updates must build a new object, for example with
 * copy(composer = ...).
 */
@Immutable
internal data class EmailComposerContentState(
    val composer: EmailComposerContract.State = EmailComposerContract.State(),
    val shared: EmailMessageSharedContract.State = EmailMessageSharedContract.State(),
)
