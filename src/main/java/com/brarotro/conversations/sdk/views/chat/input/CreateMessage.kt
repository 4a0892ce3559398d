/*
 * Builds the cold flows a ChatInputViewModel uses to send messages: a single createMessage call, a
 * wrapper that maps results to success or error events, and an attachment path that uploads first,
 * then builds and sends message data while toggling loading state.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.single.SingleSendMessageData
import com.brarotro.conversations.sdk.views.chat.input.data.Input
import com.brarotro.conversations.sdk.views.chat.input.data.toInput
import com.brarotro.conversations.sdk.views.chat.input.data.toPublicErrorEvent
import com.brarotro.conversations.sdk.views.chat.input.data.toPublicSuccessEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal fun ChatInputViewModel.createMessageFlow(data: SingleSendMessageData): Flow<Message> = flow {
    val message = sdk.messages().createMessage(config.conversationId, data)
    emit(message)
}

/**
 * The catch sees only upstream failures, including ones thrown by emitEvent in onEach; it does not
 * rethrow, so collectors see normal completion after the error event.
 */
internal fun ChatInputViewModel.emitSendResult(input: Input, messages: Flow<Message>): Flow<Message> = messages
    .onEach {
        emitEvent(input.toPublicSuccessEvent(it))
    }.catch { e -> emitEvent(input.toPublicErrorEvent(e)) }

@OptIn(ExperimentalCoroutinesApi::class)
internal fun ChatInputViewModel.createMessageWithAttachment(
    input: Input.Attachment,
) = flow {
    val file = sdk.messages().uploadAttachment(input.attachment)
    emit(file)
}.catch { e ->
    emitEvent(input.toPublicErrorEvent(e))
    // Rethrowing skips flatMapConcat and reaches the outer catch that clears isLoading; if
    // swallowed here, the flow would complete empty with isLoading still true.
    throw e
}.flatMapConcat { uploadedFile ->
    val message = uploadedFile.toInput(
        caption = input.caption,
        isVoiceMessage = input.isRecording,
        channel = config.channel
    ) ?: error("Failed to create attachment message data for uploaded file: $uploadedFile")
    // Runs once per uploaded file, since the upload flow emits only one value.
    createMessage(message)
}.onStart {
    // Runs on collection, before the upload starts.
    updateState { copy(isLoading = true) }
}.catch {
    // Reached for upload failures rethrown above, the error() when no message data can be built,
    // or a failure thrown downstream from createMessage.
    updateState { copy(isLoading = false) }
}
