/*
 * Converts domain objects (map places, uploaded files, template content) into chat `Input` values,
 * and maps an `Input` plus a send outcome to the public `ChatInputEvent` for that input's kind.
 * Each converter works on its own. The event mappers are what callers use after a send succeeds or
 * fails.
 */
package com.brarotro.conversations.sdk.views.chat.input.data

import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.utils.InputUtils
import com.brarotro.conversations.sdk.utils.truncate
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent

internal fun Place.toInput(): Input.Location {
    // Parts that are missing become empty strings, which leaves stray spaces. For example, road
    // "Main St", no house number, city "Oslo" gives "Main St  Oslo".
    var address = address?.road.orEmpty() +
        " " +
        address?.houseNumber.orEmpty() +
        " " +
        address?.city.orEmpty()
        // Trims the ends and collapses runs of spaces, so the example becomes "Main St Oslo". If
        // no parts are present, the result is empty.
        address = address.trim().replace(" +".toRegex(), " ")
    val target = ","
    // A null display name yields -1. The check below uses > 0, so a comma at index 0 is ignored
    // too.
    val indexOfFirstComma = displayName?.indexOf(target) ?: -1
    // Without street data, use the part of the display name before the first comma
    if (address.isBlank() && indexOfFirstComma > 0) {
        // Example: display name "Cafe, Main St, Oslo" becomes "Cafe".
        address = displayName?.substring(0, indexOfFirstComma) ?: ""
    }
    return Input.Location(
        address,
        displayName.orEmpty(),
        latitude = lat,
        longitude = lon,
    )
}

/**
 * Any input not listed here (image, audio, video, document, file) is reported as an attachment
 * error.
 */
internal fun Input.toPublicErrorEvent(throwable: Throwable): ChatInputEvent.SendError =
    when (this) {
        is Input.Text -> ChatInputEvent.SendError.Text(throwable)
        is Input.Location -> ChatInputEvent.SendError.Location(throwable)
        is Input.Note -> ChatInputEvent.SendError.Note(throwable)
        is Input.Template -> ChatInputEvent.SendError.Template(throwable)
        else -> ChatInputEvent.SendError.Attachment(throwable)
    }

/**
 * Calling this on a Note throws IllegalStateException through error(). Audio passes its recording
 * flag along.
 */
internal fun Input.toPublicSuccessEvent(message: Message): ChatInputEvent.SendSuccess =
    when (this) {
        is Input.Text -> ChatInputEvent.SendSuccess.Text(message)
        is Input.Location -> ChatInputEvent.SendSuccess.Location(message)
        is Input.Template -> ChatInputEvent.SendSuccess.Template(message)
        is Input.Note -> error("Could not create ChatInputEvent.SendSuccess event for Input.Note")
        is Input.Audio -> ChatInputEvent.SendSuccess.Attachment(message, this.isRecording)
        else -> ChatInputEvent.SendSuccess.Attachment(message)
    }

internal fun FileUpload.toInput(
    caption: String? = null,
    isRecording: Boolean = false,
    channel: MessageChannel,
): Input? {
    // Only documents and files use this name.
    val fileName = "${fileName}.${fileExtension}".truncate()
    val trimmedCaption = caption?.truncate()
    // The channel also affects which content type is chosen. Any unmatched type returns null, and
    // a File input never carries a caption.
    return when (InputUtils.mimeTypeToContentType(contentType, channel)) {
        ContentType.IMAGE -> Input.Image(url = publicLink, thumbnailUrl = thumbLink, caption = trimmedCaption)
        ContentType.AUDIO -> Input.Audio(url = publicLink, caption = trimmedCaption, isRecording = isRecording)
        ContentType.VIDEO -> Input.Video(url = publicLink, caption = trimmedCaption)
        ContentType.DOCUMENT -> Input.Document(url = publicLink, caption = trimmedCaption, fileName = fileName)
        ContentType.FILE -> Input.File(fileExtension = fileExtension, url = publicLink, fileName = fileName)
        else -> null
    }
}

/**
 * Audio built from a template is always marked as not recording. Unsupported template kinds return
 * null.
 */
internal fun TemplateContent.toInput(): Input? =
    when (this) {
        is TemplateContent.Audio -> Input.Audio(url, caption, false)
        is TemplateContent.Document -> Input.Document(url, caption)
        is TemplateContent.Image -> Input.Image(url, thumbnailUrl, caption)
        is TemplateContent.Location -> Input.Location(name, address.orEmpty(), latitude, longitude)
        is TemplateContent.Video -> Input.Video(url, caption)
        else -> null
    }
