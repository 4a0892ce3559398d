/*
 * Routes each chat input kind to its own create flow and moves that flow's upstream work onto the
 * IO dispatcher.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.views.chat.input.data.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * There is no else branch, so a new Input subtype will not compile until it is routed here.
 */
internal fun ChatInputViewModel.sendInput(input: Input) = when (input) {
    is Input.Template, is Input.Text, is Input.Audio, is Input.Document,
    is Input.File, is Input.Image, is Input.Location, is Input.Video -> createMessage(input)
    is Input.Note -> createNote(input)
    is Input.Attachment -> createMessageWithAttachment(input)
}.flowOn(Dispatchers.IO)
