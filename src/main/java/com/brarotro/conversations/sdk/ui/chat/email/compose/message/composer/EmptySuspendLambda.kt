package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

/**
 * Suspend lambda that does nothing.
 */
internal val EmptySuspendLambda: suspend () -> Unit = {}
