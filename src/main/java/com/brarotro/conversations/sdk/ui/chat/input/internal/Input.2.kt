package com.brarotro.conversations.sdk.ui.chat.input.internal

import android.content.Context
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.models.messages.content.MessageContentData
import com.brarotro.conversations.sdk.models.messages.content.apple.AppleBusinessChatContentData
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContentData
import com.brarotro.conversations.sdk.models.messages.content.google.GoogleBusinessMessagesContentData
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContentData
import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContentData
import com.brarotro.conversations.sdk.models.messages.content.kakao.KakaoContentData
import com.brarotro.conversations.sdk.models.messages.content.line.LineContentData
import com.brarotro.conversations.sdk.models.messages.content.livechat.LivechatContentData
import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData
import com.brarotro.conversations.sdk.models.messages.content.sms.SmsContentData
import com.brarotro.conversations.sdk.models.messages.content.telegram.TelegramContentData
import com.brarotro.conversations.sdk.models.messages.content.viber.ViberContentData
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContentData
import com.brarotro.conversations.sdk.models.messages.content.whatsapp.WhatsAppContentData
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.utils.truncate

/**
 * Facebook Messenger and Instagram content get the tag attached through addTag; every other
 * channel passes this through unchanged and ignores tag. Any content type not listed throws
 * IllegalArgumentException.
 */
internal fun MessageContentData.createMessageData(
    from: String,
    to: String,
    tag: MessageTag? = null,
    isOutbound: Boolean? = null,
): MessageData =
    when (this) {
        is AppleBusinessChatContentData -> MessageData.AppleBusinessChat(from, to, this)
        is FacebookMessengerContentData -> MessageData.FacebookMessenger(from, to, addTag(tag))
        is GoogleBusinessMessagesContentData -> MessageData.GoogleBusinessMessages(from, to, this)
        is LineContentData -> MessageData.Line(from, to, this)
        is LivechatContentData -> MessageData.LiveChat(from, to, this)
        is RcsContentData -> MessageData.Rcs(from, to, this)
        is SmsContentData -> MessageData.Sms(from, to, this)
        is TelegramContentData -> MessageData.Telegram(from, to, this)
        is ViberContentData -> MessageData.Viber(from, to, this)
        is WhatsAppContentData -> MessageData.WhatsApp(from, to, this)
        is ViberBotContentData -> MessageData.ViberBot(from, to, this)
        is KakaoContentData -> MessageData.Kakao(from, to, this)
        is InstagramContentData -> MessageData.Instagram(from, to, addTag(tag))
        is InternalContentData -> {
            // InternalContentData carries no direction of its own, so the caller must say which
            // way it goes; a null isOutbound throws rather than guessing.
            val direction = if (isOutbound == true) Direction.OUTBOUND else if (isOutbound == false) Direction.INBOUND else
                throw IllegalArgumentException("Can not create MessageData for InternalContentData content, direction not detected.")
            MessageData.Internal(from, to, this, direction)
        }
        else -> throw IllegalArgumentException("Can not create MessageData for ${this::class.simpleName} content.")
    }

/**
 * Builds a location input from address parts, e.g. road "Main St", no house number, city "Split"
 * gives "Main St Split". Blank title or subtitle falls back to the localized unknown string.
 */
internal fun Place.toInput(context: Context): Input.Location {
    // Collapse runs of spaces left by missing address parts
    var title = "${address?.road ?: ""} ${address?.houseNumber ?: ""} ${address?.city ?: ""}".trim().replace(" +".toRegex(), " ")
    // indexOf yields -1 when there is no comma and null displayName also maps to -1, so both fail
    // the > 0 check below.
    val displayNameComma = displayName?.indexOf(",") ?: -1

    // Fall back to the part of displayName before its first comma only when the address gave
    // nothing; a comma at index 0 would leave an empty title, hence > 0 rather than >= 0.
    if (title.isBlank() && displayNameComma > 0) {
        title = displayName?.substring(0, displayNameComma) ?: ""
    }

    return Input.Location(
        title = title.takeIfNotBlank() ?: context.getString(R.string.unknown),
        subtitle = displayName.takeIfNotBlank() ?: context.getString(R.string.unknown),
        latitude = lat,
        longitude = lon
    )
}

internal fun FileUpload.toInput(
    caption: String? = null,
    isRecording: Boolean = false,
    channel: MessageChannel,
): Input? {
    // Both parts are interpolated as-is, so a null extension would show as "name.null".
    val displayFileName = "$fileName.$fileExtension".truncate()
    val truncatedCaption = caption?.truncate()
    // The content type depends on the channel as well as the MIME type; types outside these five
    // give null so the caller can reject the upload.
    return when (
        InputUtils.mimeTypeToContentType(contentType, channel = channel)
    ) {
        ContentType.IMAGE -> Input.Image(url = publicLink, thumbUrl = thumbLink, caption = truncatedCaption)
        ContentType.VIDEO -> Input.Video(url = publicLink, caption = truncatedCaption, fileSize = fileSize)
        ContentType.AUDIO -> Input.Audio(url = publicLink, caption = truncatedCaption, isRecording = isRecording)
        ContentType.DOCUMENT -> Input.Document(url = publicLink, caption = truncatedCaption, fileName = displayFileName)
        ContentType.FILE -> Input.File(fileExtension = fileExtension, url = publicLink, caption = truncatedCaption, fileName = displayFileName, fileSize = fileSize)
        else -> null
    }
}

/**
 * Only text, location, template and note have their own error events; every other input is
 * reported as an attachment error.
 */
internal fun Input.toPublicErrorEvent(throwable: Throwable) = when (this) {
    is Input.Text -> ChatInputEvent.SendError.Text(throwable)
    is Input.Location -> ChatInputEvent.SendError.Location(throwable)
    is Input.Template -> ChatInputEvent.SendError.Template(throwable)
    is Input.Note -> ChatInputEvent.SendError.Note(throwable)
    else -> ChatInputEvent.SendError.Attachment(throwable) // Catches any other Input subclass
}

/**
 * Note inputs never produce a success event and throw IllegalStateException here, so callers must
 * not pass one. Audio alone forwards isRecording so voice recordings can be told apart from audio
 * files.
 */
internal fun Input.toPublicSuccessEvent(message: Message) =
    when (this) {
        is Input.Text -> ChatInputEvent.SendSuccess.Text(message)
        is Input.Location -> ChatInputEvent.SendSuccess.Location(message)
        is Input.Template -> ChatInputEvent.SendSuccess.Template(message)
        is Input.Note -> error("Could not create ChatInputEvent.SendSuccess event for Input.Note")
        is Input.Audio -> ChatInputEvent.SendSuccess.Attachment(message, this.isRecording)
        else -> ChatInputEvent.SendSuccess.Attachment(message)
    }

/**
 * Template location name and address default to empty strings, unlike Place.toInput, which
 * substitutes the unknown text. Template kinds not listed give null.
 */
internal fun TemplateContent.toInput(): Input? =
    when (this) {
        is TemplateContent.Image -> Input.Image(url = url, thumbUrl = thumbnailUrl, caption = caption)
        is TemplateContent.Audio -> Input.Audio(url = url, caption = caption)
        is TemplateContent.Video -> Input.Video(url = url, caption = caption)
        is TemplateContent.Document -> Input.Document(url = url, caption = caption)
        is TemplateContent.Location -> Input.Location(title = name ?: "", subtitle = address ?: "", latitude = latitude, longitude = longitude)
        else -> null
    }
