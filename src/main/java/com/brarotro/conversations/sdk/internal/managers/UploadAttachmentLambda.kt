/*
 * Sends one local file to the messages service as a four-part multipart upload and returns the
 * service response. The file part takes its content type from the mimeType extension; an unknown
 * type becomes null and the part carries no content type.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.mimeType
import com.brarotro.conversations.sdk.exceptions.FileFailedToReadException
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UploadAttachmentLambda(

    private val file: java.io.File,

    private val manager: MessagesManagerImpl,

    private val shortenUrl: Boolean,

    private val channel: MessageChannel,

    ) {
    /**
     * Uploads the file as a multipart attachment through the messages service.
     *
     * Throws [FileFailedToReadException] when the file is empty. Returns the
     * service response.
     */
    suspend operator fun invoke() = run {
        // File.length() also returns 0 for a missing file, so both cases throw before any request
        // is built.
        if (file.length() == 0L) {
            throw FileFailedToReadException()
        }

        val messagesService = (manager.communicator as ApiCommunicator).messagesService
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody(file.mimeType?.toMediaTypeOrNull()),
        )
        // The thumbnail size is a fixed value; callers cannot change it.
        val thumbSizePart = MultipartBody.Part.createFormData("thumbSize", "240")
        // The flag is sent as the text "true" or "false", and the channel as its enum constant
        // name.
        val shortenUrlPart = MultipartBody.Part.createFormData("shortenUrl", shortenUrl.toString())
        val channelPart = MultipartBody.Part.createFormData("channel", channel.name)
        messagesService.uploadAttachment(
            file = filePart,
            thumbSize = thumbSizePart,
            shortenUrl = shortenUrlPart,
            channel = channelPart,
        )
    }
}
