package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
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
import kotlinx.parcelize.Parcelize

/**
 * Represents different types of chat messages.
 *
 * @property from sender id
 * @property to receiver id
 * @property content message content
 * @property channel message channel
 */
sealed class MessageData(open val channel: MessageChannel) : SdkModel {
    abstract val from: String
    /**
     * Sender and receiver are plain strings taken as given; nothing here checks format, blank or
     * empty values. Each subclass overrides both as primary constructor properties. That makes
     * them part of its equality and its parcelled state, in declaration order from, to, content.
     */
    abstract val to: String
    /**
     * Each subclass narrows this to its own channel's content type, for example WhatsApp takes
     * only WhatsAppContentData. A mismatched channel and content pair therefore cannot be built.
     * Only Internal adds a further field, direction, which callers can reach only after casting to
     * that subclass.
     */
    abstract val content: MessageContentData

    /**
     * Represents a WhatsApp message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content WhatsApp message content.
     */
    @Parcelize
    data class WhatsApp(override val from: String,
                        override val to: String,
                        override val content: WhatsAppContentData) :
        MessageData(MessageChannel.WHATSAPP)


    /**
     * Represents an SMS message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content SMS message content.
     */
    @Parcelize
    data class Sms(override val from: String,
                   override val to: String,
                   override val content: SmsContentData) :
        MessageData(MessageChannel.SMS)

    /**
     * Represents an RCS message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content RCS message content.
     */
    @Parcelize
    data class Rcs(override val from: String,
                   override val to: String,
                   override val content: RcsContentData) :
        MessageData(MessageChannel.RCS)

    /**
     * Represents a Viber message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Viber message content.
     */
    @Parcelize
    data class Viber(override val from: String,
                     override val to: String,
                     override val content: ViberContentData) :
        MessageData(MessageChannel.VIBER)

    /**
     * Represents a Viber Bot message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Viber Bot message content.
     */
    @Parcelize
    data class ViberBot(override val from: String,
                        override val to: String,
                        override val content: ViberBotContentData) :
        MessageData(MessageChannel.VIBER_BOT)

    /**
     * Represents a Facebook Messenger message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Facebook Messenger message content.
     */
    @Parcelize
    data class FacebookMessenger(override val from: String,
                                 override val to: String,
                                 override val content: FacebookMessengerContentData) :
        MessageData(MessageChannel.FACEBOOK_MESSENGER)

    /**
     *  Represents an internal message.
     *
     *  @param from sender id.
     *  @param to receiver id.
     *  @param content internal message content.
     *  @param direction internal message direction.
     */
    @Parcelize
    data class Internal(override val from: String,
                        override val to: String,
                        override val content: InternalContentData,
                        val direction: Direction) :
        MessageData(MessageChannel.INTERNAL)

    /**
     * Represents a LiveChat message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content LiveChat message content.
     */
    @Parcelize
    data class LiveChat(override val from: String,
                        override val to: String,
                        override val content: LivechatContentData) :
        MessageData(MessageChannel.LIVE_CHAT)

    /**
     * Represents a Telegram message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Telegram message content.
     */
    @Parcelize
    data class Telegram(override val from: String,
                        override val to: String,
                        override val content: TelegramContentData) :
        MessageData(MessageChannel.TELEGRAM)

    /**
     * Represents a Kakao SangDam message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Kakao message content.
     */
    @Parcelize
    data class Kakao(override val from: String,
                     override val to: String,
                     override val content: KakaoContentData) :
        MessageData(MessageChannel.KAKAO_SANGDAM)

    /**
     * Represents a Line message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Line message content.
     */
    @Parcelize
    data class Line(override val from: String,
                    override val to: String,
                    override val content: LineContentData) :
        MessageData(MessageChannel.LINE)

    /**
     * Represents an Instagram message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Instagram message content.
     */
    @Parcelize
    data class Instagram(override val from: String,
                         override val to: String,
                         override val content: InstagramContentData) :
        MessageData(MessageChannel.INSTAGRAM_MESSAGING)

    /**
     * Represents an Apple Business Chat (Apple Messages for Business) message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Apple Business Chat (Apple Messages for Business) content.
     */
    @Parcelize
    data class AppleBusinessChat(override val from: String,
                                 override val to: String,
                                 override val content: AppleBusinessChatContentData) :
        MessageData(MessageChannel.APPLE_BUSINESS_CHAT)


    /**
     * Represents a Google Business Messages message.
     *
     * @param from sender id.
     * @param to receiver id.
     * @param content Google Business content.
     */
    @Parcelize
    data class GoogleBusinessMessages(override val from: String,
                                      override val to: String,
                                      override val content: GoogleBusinessMessagesContentData) :
        MessageData(MessageChannel.GOOGLE_BUSINESS_MESSAGES)

}
