/*
 * Describes one message to send on exactly one channel, as a sealed hierarchy of immutable data
 * classes. Each subclass fixes the base `channel` through its superclass constructor call, so
 * callers never set it and it cannot disagree with the subclass. Each subclass also narrows the
 * abstract `from`, `to` and `content` to that channel's own types, so a sender, destination or
 * content from another channel fails to compile. Because the hierarchy is sealed, a `when` over
 * `SingleMessageData` can be exhaustive across its ten subclasses.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.AppleUser
import com.brarotro.conversations.sdk.api.models.messages.single.destination.FacebookUser
import com.brarotro.conversations.sdk.api.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.api.models.messages.single.destination.LineUser
import com.brarotro.conversations.sdk.api.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.destination.SingleMessageDestination
import com.brarotro.conversations.sdk.api.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.api.models.messages.single.sender.AppleAccount
import com.brarotro.conversations.sdk.api.models.messages.single.sender.FacebookPage
import com.brarotro.conversations.sdk.api.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LineSender
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.api.models.messages.single.sender.SingleMessageSender
import com.brarotro.conversations.sdk.api.models.messages.single.sender.TelegramSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.SingleSendMessageContent
import com.brarotro.conversations.sdk.models.messages.single.content.apple.AppleContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookContent
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.brarotro.conversations.sdk.models.messages.single.content.line.LineContent
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * `channel` is set only by the subclasses' `super` calls below, each with one fixed constant.
 * Adding a subclass therefore means choosing its `SingleMessageChannel` value here.
 */
sealed class SingleMessageData(
    @Json(name = "channel")
    val channel: SingleMessageChannel
) {
    /**
     * Subclasses override this with a narrower sender type. Code holding only the base type sees
     * the general `SingleMessageSender`.
     */
    abstract val from: SingleMessageSender
    /**
     * Narrowed per subclass, like `from`. Sms, WhatsApp, Rcs and Viber all share
     * `PhoneNumberDestination`.
     */
    abstract val to: SingleMessageDestination
    /**
     * The content type is the only field that tells apart the four phone-number subclasses: Sms,
     * WhatsApp, Rcs and Viber.
     */
    abstract val content: SingleSendMessageContent
    /**
     * Every subclass defaults this to `Direction.OUTBOUND`, so it only needs passing to send a
     * different direction.
     */
    abstract val direction: Direction

    /**
     * Moshi generates this class's JSON adapter at build time because `generateAdapter` is true;
     * the same holds for each subclass below.
     */
    @JsonClass(generateAdapter = true)
    data class Telegram(
        override val from: TelegramSender,
        override val to: TelegramChat,
        override val content: TelegramContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.TELEGRAM)

    /**
     * Sends to an `AppleUser` from an `AppleAccount`, with the channel fixed to
     * `APPLE_BUSINESS_CHAT`.
     */
    @JsonClass(generateAdapter = true)
    data class AppleBusinessChat(
        override val from: AppleAccount,
        override val to: AppleUser,
        override val content: AppleContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.APPLE_BUSINESS_CHAT)

    /**
     * The class name and the channel constant differ: `Line` maps to `LINE_OFFICIAL_ACCOUNT`.
     */
    @JsonClass(generateAdapter = true)
    data class Line(
        override val from: LineSender,
        override val to: LineUser,
        override val content: LineContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.LINE_OFFICIAL_ACCOUNT)

    /**
     * Shares sender and destination types with WhatsApp, Rcs and Viber. An Sms instance is told
     * apart only by `SmsContent` and the `SMS` channel.
     */
    @JsonClass(generateAdapter = true)
    data class Sms(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: SmsContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.SMS)

    /**
     * Same phone-number sender and destination as Sms. Only `WhatsAppContent` and the `WHATSAPP`
     * channel differ.
     */
    @JsonClass(generateAdapter = true)
    data class WhatsApp(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: WhatsAppContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.WHATSAPP)

    /**
     * The only subclass with a field beyond the four shared ones. `tag` is optional and defaults
     * to null, so callers that leave it out send no tag.
     */
    @JsonClass(generateAdapter = true)
    data class Facebook(
        override val from: FacebookPage,
        override val to: FacebookUser,
        override val content: FacebookContent,
        override val direction: Direction = Direction.OUTBOUND,
        val tag: FacebookMessageTag? = null
    ) : SingleMessageData(SingleMessageChannel.FACEBOOK_MESSENGER)

    /**
     * Uses the phone-number sender and destination types, with `RcsContent` and the `RCS` channel.
     */
    @JsonClass(generateAdapter = true)
    data class Rcs(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: RcsContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.RCS)

    /**
     * Uses the phone-number sender and destination types, with `ViberContent` and the `VIBER`
     * channel.
     */
    @JsonClass(generateAdapter = true)
    data class Viber(
        override val from: PhoneNumberSender,
        override val to: PhoneNumberDestination,
        override val content: ViberContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.VIBER)

    /**
     * Content is typed `LiveChatOutboundContent`, yet `direction` can still be overridden away
     * from `OUTBOUND` like in every other subclass.
     */
    @JsonClass(generateAdapter = true)
    data class LiveChat(
        override val from: LiveChatApplication,
        override val to: LiveChatRegistration,
        override val content: LiveChatOutboundContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.LIVE_CHAT)

    /**
     * Sends from a `GoogleAgent` into a `GoogleConversation`, with the channel fixed to
     * `GOOGLE_BUSINESS_MESSAGES`.
     */
    @JsonClass(generateAdapter = true)
    data class GoogleBusinessMessages(
        override val from: GoogleAgent,
        override val to: GoogleConversation,
        override val content: GoogleContent,
        override val direction: Direction = Direction.OUTBOUND
    ) : SingleMessageData(SingleMessageChannel.GOOGLE_BUSINESS_MESSAGES)
}
