/*
 * Models one message sent over a single messaging channel as a sealed hierarchy split first by
 * direction and then by channel. The base class holds the channel and direction. Inbound and
 * Outbound each pass a fixed direction up, and every leaf data class passes its own fixed channel,
 * so callers only supply sender, recipient, content and a few channel-specific extras. Every leaf
 * property is nullable and defaults to null, so any leaf can be built empty and filled in with
 * copy. Because channel and direction are not leaf constructor parameters, parcelized leaves do
 * not store them; the super-constructor chain sets them again when a leaf is recreated.
 */
package com.brarotro.conversations.sdk.models.messages.single

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsInboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsOutboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatInboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent
import com.brarotro.conversations.sdk.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.models.messages.single.destination.SingleSendMessageDestination
import com.brarotro.conversations.sdk.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.sender.SingleSendMessageSender
import com.brarotro.conversations.sdk.models.messages.single.sender.TelegramSender

/**
 * The nulls in the base constructor are only defaults; every concrete leaf reaches here through
 * Inbound or Outbound, which always pass a direction, with a non-null channel from the leaf
 * itself.
 */
@Parcelize
sealed class SingleSendMessage(
    @IgnoredOnParcel open val channel: SingleSendMessageChannel? = null,
    val direction: Direction? = null,
) : SdkModel {

    /**
     * Each leaf narrows this to its channel's content type. For example, Inbound.Sms accepts only
     * SmsContent.Text, while Outbound.Sms accepts any SmsContent.
     */
    abstract val content: SingleSendMessageContent?

    sealed class Inbound(
        @IgnoredOnParcel override val channel: SingleSendMessageChannel? = null,
    ) : SingleSendMessage(channel, Direction.INBOUND) {
        // The endpoint types are named from the sending side, so inbound messages reverse them:
        // from holds a destination type and to holds a sender type. Outbound declares them the
        // other way round.
        abstract val from: SingleSendMessageDestination?
        abstract val to: SingleSendMessageSender?

        @Parcelize
        data class Sms(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: SmsContent.Text? = null,
        ) : Inbound(SingleSendMessageChannel.SMS)

        // parseMode and replyMarkup are held as raw strings with no checks here; Outbound.Telegram
        // declares the same two fields.
        @Parcelize
        data class Telegram(
            override val from: TelegramChat? = null,
            override val to: TelegramSender? = null,
            override val content: TelegramContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Inbound(SingleSendMessageChannel.TELEGRAM)

        // Carries the same parseMode and replyMarkup strings as the Telegram leaves, in both
        // directions.
        @Parcelize
        data class AppleBusinessChat(
            override val from: AppleUser? = null,
            override val to: AppleAccount? = null,
            override val content: AppleContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Inbound(SingleSendMessageChannel.APPLE_BUSINESS_CHAT)

        // quickReply is a raw string and appears only on the Line leaves.
        @Parcelize
        data class Line(
            override val from: LineUser? = null,
            override val to: LineSender? = null,
            override val content: LineContent? = null,
            val quickReply: String? = null,
        ) : Inbound(SingleSendMessageChannel.LINE_OFFICIAL_ACCOUNT)

        // Sms, WhatsApp, Rcs, Viber and Calls all use PhoneNumberDestination and
        // PhoneNumberSender. Matching on the type of from or to cannot tell these channels apart,
        // but the leaf class or its channel can.
        @Parcelize
        data class WhatsApp(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: WhatsAppContent? = null,
        ) : Inbound(SingleSendMessageChannel.WHATSAPP)

        // Unlike Outbound.Facebook, the inbound form has no message tag field.
        @Parcelize
        data class Facebook(
            override val from: FacebookUser? = null,
            override val to: FacebookPage? = null,
            override val content: FacebookContent? = null,
        ) : Inbound(SingleSendMessageChannel.FACEBOOK_MESSENGER)

        // Same phone-number endpoints as Sms and WhatsApp, with RcsContent used unchanged in both
        // directions.
        @Parcelize
        data class Rcs(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: RcsContent? = null,
        ) : Inbound(SingleSendMessageChannel.RCS)

        // Viber content is the same type inbound and outbound; only the endpoint roles swap.
        @Parcelize
        data class Viber(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: ViberContent? = null,
        ) : Inbound(SingleSendMessageChannel.VIBER)

        // Live chat is one of two channels whose content type depends on direction:
        // LiveChatInboundContent here, and LiveChatOutboundContent on the outbound leaf.
        @Parcelize
        data class LiveChat(
            override val from: LiveChatRegistration? = null,
            override val to: LiveChatApplication? = null,
            override val content: LiveChatInboundContent? = null,
        ) : Inbound(SingleSendMessageChannel.LIVE_CHAT)

        // The conversation is the from side and the agent is the to side, the reverse of
        // Outbound.GoogleBusinessMessages.
        @Parcelize
        data class GoogleBusinessMessages(
            override val from: GoogleConversation? = null,
            override val to: GoogleAgent? = null,
            override val content: GoogleContent? = null,
        ) : Inbound(SingleSendMessageChannel.GOOGLE_BUSINESS_MESSAGES)

        // Calls is the other direction-dependent content type, using CallsInboundContent here and
        // CallsOutboundContent on Outbound.Calls.
        @Parcelize
        data class Calls(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: CallsInboundContent? = null,
        ) : Inbound(SingleSendMessageChannel.CALLS)
    }

    /**
     * Mirrors Inbound leaf for leaf with the same channel constants, differing only in the
     * direction passed up and in the swapped endpoint types.
     */
    sealed class Outbound(
        @IgnoredOnParcel override val channel: SingleSendMessageChannel? = null,
    ) : SingleSendMessage(channel, Direction.OUTBOUND) {
        /**
         * For outbound messages, from is the sender-side type and to is the destination-side type,
         * matching the package names.
         */
        abstract val from: SingleSendMessageSender?
        abstract val to: SingleSendMessageDestination?

        @Parcelize
        data class Sms(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: SmsContent? = null,
        ) : Outbound(SingleSendMessageChannel.SMS)

        /**
         * Same extras as Inbound.Telegram, with TelegramSender as from and TelegramChat as to.
         */
        @Parcelize
        data class Telegram(
            override val from: TelegramSender? = null,
            override val to: TelegramChat? = null,
            override val content: TelegramContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Outbound(SingleSendMessageChannel.TELEGRAM)

        /**
         * The Apple account sends and the Apple user receives; parseMode and replyMarkup match the
         * inbound form.
         */
        @Parcelize
        data class AppleBusinessChat(
            override val from: AppleAccount? = null,
            override val to: AppleUser? = null,
            override val content: AppleContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Outbound(SingleSendMessageChannel.APPLE_BUSINESS_CHAT)

        /**
         * quickReply is kept as on Inbound.Line; from and to are swapped.
         */
        @Parcelize
        data class Line(
            override val from: LineSender? = null,
            override val to: LineUser? = null,
            override val content: LineContent? = null,
            val quickReply: String? = null,
        ) : Outbound(SingleSendMessageChannel.LINE_OFFICIAL_ACCOUNT)

        /**
         * WhatsAppContent is shared with the inbound leaf, so the content type alone does not show
         * the direction.
         */
        @Parcelize
        data class WhatsApp(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: WhatsAppContent? = null,
        ) : Outbound(SingleSendMessageChannel.WHATSAPP)

        /**
         * tag is the only field that differs between the two Facebook leaves, and it defaults to
         * null like every other field.
         */
        @Parcelize
        data class Facebook(
            override val from: FacebookPage? = null,
            override val to: FacebookUser? = null,
            override val content: FacebookContent? = null,
            val tag: FacebookMessageTag? = null,
        ) : Outbound(SingleSendMessageChannel.FACEBOOK_MESSENGER)

        /**
         * Mirror of Inbound.Rcs with the phone sender as from.
         */
        @Parcelize
        data class Rcs(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: RcsContent? = null,
        ) : Outbound(SingleSendMessageChannel.RCS)

        /**
         * Mirror of Inbound.Viber with the phone sender as from.
         */
        @Parcelize
        data class Viber(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: ViberContent? = null,
        ) : Outbound(SingleSendMessageChannel.VIBER)

        /**
         * Takes LiveChatOutboundContent, so content built for an inbound live chat message cannot
         * be passed here without conversion.
         */
        @Parcelize
        data class LiveChat(
            override val from: LiveChatApplication? = null,
            override val to: LiveChatRegistration? = null,
            override val content: LiveChatOutboundContent? = null,
        ) : Outbound(SingleSendMessageChannel.LIVE_CHAT)

        /**
         * The agent is from and the conversation is to; the content type is shared with the
         * inbound leaf.
         */
        @Parcelize
        data class GoogleBusinessMessages(
            override val from: GoogleAgent? = null,
            override val to: GoogleConversation? = null,
            override val content: GoogleContent? = null,
        ) : Outbound(SingleSendMessageChannel.GOOGLE_BUSINESS_MESSAGES)

        /**
         * Takes CallsOutboundContent, the outbound counterpart of the content type used by
         * Inbound.Calls.
         */
        @Parcelize
        data class Calls(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: CallsOutboundContent? = null,
        ) : Outbound(SingleSendMessageChannel.CALLS)
    }
}
