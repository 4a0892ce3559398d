/*
 * Sends one chat input by mapping it to a view-model flow and collecting that flow inside
 * doIfSdkInitialized, suspending until the flow completes and discarding whatever it emits.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun ChatInputViewModel.InputSendFlow(input: Input) {
    doIfSdkInitialized {
        input.createInputFlow(viewModel = this@InputSendFlow)
    }.collect()
}

/**
 * The when has no else branch, so it must cover every Input subtype; the eight plain kinds share
 * createMessage, while notes and attachments have their own builders.
 */
private fun Input.createInputFlow(viewModel: ChatInputViewModel): Flow<Any?> = when (this) {
    is Input.Template, is Input.Text, is Input.Audio, is Input.Document, is Input.File, is Input.Image,
    is Input.Location, is Input.Video -> viewModel.createMessage(this)
    is Input.Note -> viewModel.createNote(this)
    is Input.Attachment -> viewModel.createMessageWithAttachment(this)
}
