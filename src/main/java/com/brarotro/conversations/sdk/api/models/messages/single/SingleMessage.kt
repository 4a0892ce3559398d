/*
 * Models single messages as a sealed tree that splits first by direction into Inbound and
 * Outbound, then by channel into one class per channel, with `@JsonClass(generateAdapter = true)`
 * asking Moshi to generate an adapter for each concrete class. Each concrete class fixes its
 * channel by passing a `SingleMessageChannel` constant to its parent, and the parent fixes the
 * direction. Each class narrows the abstract `from`, `to` and `content` to channel-specific types,
 * and every property defaults to null. The sender and destination types swap places between the
 * two directions, and each direction has an `Unknown` class whose properties are always null.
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
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root of the hierarchy. `channel` is `open` so that Inbound and Outbound can redeclare it.
 * `direction` is never passed by a concrete class; only the two intermediate classes supply it, so
 * a message's direction follows from which branch its class sits in.
 */
sealed class SingleMessage(
    @Json(name = "channel")
    open val channel: SingleMessageChannel? = null,
    @Json(name = "direction")
    val direction: Direction? = null,
) {
    /**
     * Passes `Direction.INBOUND` to the root, so every inbound class reports that direction
     * whatever `channel` it is given.
     */
    sealed class Inbound(
        override val channel: SingleMessageChannel? = null,
    ) : SingleMessage(channel, Direction.INBOUND) {
        /**
         * Inbound types `from` as a `SingleMessageDestination` and `to` as a
         * `SingleMessageSender`, the reverse of Outbound. For example, an inbound WhatsApp message
         * comes from a `PhoneNumberDestination` and goes to a `PhoneNumberSender`. Subclasses may
         * only override these with subtypes of these declared types.
         */
        abstract val from: SingleMessageDestination?
        abstract val to: SingleMessageSender?

        @JsonClass(generateAdapter = true)
        data class Sms(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: SmsContent.Text? = null,
        ) : Inbound(SingleMessageChannel.SMS)

        /**
         * Besides the common trio, Telegram carries `parseMode` and `replyMarkup` as plain
         * strings, with no parsing or checks here; the outbound Telegram class has the same shape.
         */
        @JsonClass(generateAdapter = true)
        data class Telegram(
            override val from: TelegramChat? = null,
            override val to: TelegramSender? = null,
            override val content: TelegramContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Inbound(SingleMessageChannel.TELEGRAM)

        /**
         * Carries the same two extra string fields as Telegram, with the Apple account and user
         * types as endpoints.
         */
        @JsonClass(generateAdapter = true)
        data class AppleBusinessChat(
            override val from: AppleUser? = null,
            override val to: AppleAccount? = null,
            override val content: AppleContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Inbound(SingleMessageChannel.APPLE_BUSINESS_CHAT)

        /**
         * `quickReply` is held as a raw string. The channel constant used is
         * `LINE_OFFICIAL_ACCOUNT`, not a plain line value.
         */
        @JsonClass(generateAdapter = true)
        data class Line(
            override val from: LineUser? = null,
            override val to: LineSender? = null,
            override val content: LineContent? = null,
            val quickReply: String? = null,
        ) : Inbound(SingleMessageChannel.LINE_OFFICIAL_ACCOUNT)

        /**
         * WhatsApp, like Sms, Rcs, Viber and Calls, uses the phone-number sender and destination
         * pair. Among these classes only the `content` type differs.
         */
        @JsonClass(generateAdapter = true)
        data class WhatsApp(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: WhatsAppContent? = null,
        ) : Inbound(SingleMessageChannel.WHATSAPP)

        /**
         * Unlike the outbound Facebook class, the inbound one has no `tag` field.
         */
        @JsonClass(generateAdapter = true)
        data class Facebook(
            override val from: FacebookUser? = null,
            override val to: FacebookPage? = null,
            override val content: FacebookContent? = null,
        ) : Inbound(SingleMessageChannel.FACEBOOK_MESSENGER)

        /**
         * Same phone-number endpoints as WhatsApp; only `RcsContent` sets it apart.
         */
        @JsonClass(generateAdapter = true)
        data class Rcs(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: RcsContent? = null,
        ) : Inbound(SingleMessageChannel.RCS)

        /**
         * Same phone-number endpoints; only `ViberContent` sets it apart.
         */
        @JsonClass(generateAdapter = true)
        data class Viber(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: ViberContent? = null,
        ) : Inbound(SingleMessageChannel.VIBER)

        /**
         * Live chat is one of two channels, with Calls, whose content type depends on direction:
         * `LiveChatInboundContent` here and `LiveChatOutboundContent` on the outbound side.
         */
        @JsonClass(generateAdapter = true)
        data class LiveChat(
            override val from: LiveChatRegistration? = null,
            override val to: LiveChatApplication? = null,
            override val content: LiveChatInboundContent? = null,
        ) : Inbound(SingleMessageChannel.LIVE_CHAT)

        /**
         * Runs from a `GoogleConversation` to a `GoogleAgent`; the outbound class reverses this
         * and shares `GoogleContent`.
         */
        @JsonClass(generateAdapter = true)
        data class GoogleBusinessMessages(
            override val from: GoogleConversation? = null,
            override val to: GoogleAgent? = null,
            override val content: GoogleContent? = null,
        ) : Inbound(SingleMessageChannel.GOOGLE_BUSINESS_MESSAGES)

        /**
         * Uses `CallsInboundContent`, while the outbound Calls class uses `CallsOutboundContent`.
         */
        @JsonClass(generateAdapter = true)
        data class Calls(
            override val from: PhoneNumberDestination? = null,
            override val to: PhoneNumberSender? = null,
            override val content: CallsInboundContent? = null
        ) : Inbound(SingleMessageChannel.CALLS)

        /**
         * Fallback for the `UNKNOWN` channel. It has no constructor parameters, so it carries no
         * data, and its getters always return null. It is a plain class, not a data class, so two
         * instances are equal only when they are the same object.
         */
        @JsonClass(generateAdapter = true)
        class Unknown : Inbound(SingleMessageChannel.UNKNOWN) {
            override val from: SingleMessageDestination? get() = null
            override val to: SingleMessageSender? get() = null
            override val content: SingleSendMessageContent? get() = null
        }
    }

    sealed class Outbound(@Json(name = "channel") override val channel: SingleMessageChannel? = null) :
        SingleMessage(channel, Direction.OUTBOUND) {
        /**
         * Outbound reverses Inbound's endpoint types: `from` is a sender and `to` is a
         * destination. The outbound Sms class below accepts any `SmsContent`, while the inbound
         * one is limited to `SmsContent.Text`.
         */
        abstract val from: SingleMessageSender?
        abstract val to: SingleMessageDestination?

        @JsonClass(generateAdapter = true)
        data class Sms(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: SmsContent? = null,
        ) : Outbound(SingleMessageChannel.SMS)

        /**
         * Mirrors inbound Telegram with sender and chat swapped; `parseMode` and `replyMarkup`
         * stay unvalidated strings.
         */
        @JsonClass(generateAdapter = true)
        data class Telegram(
            override val from: TelegramSender? = null,
            override val to: TelegramChat? = null,
            override val content: TelegramContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null,
        ) : Outbound(SingleMessageChannel.TELEGRAM)

        /**
         * Mirrors inbound Apple with account and user swapped, keeping the two extra string
         * fields.
         */
        @JsonClass(generateAdapter = true)
        data class AppleBusinessChat(
            override val from: AppleAccount? = null,
            override val to: AppleUser? = null,
            override val content: AppleContent? = null,
            val parseMode: String? = null,
            val replyMarkup: String? = null
        ) : Outbound(SingleMessageChannel.APPLE_BUSINESS_CHAT)

        /**
         * Mirrors inbound Line with sender and user swapped; `quickReply` is still a raw string.
         */
        @JsonClass(generateAdapter = true)
        data class Line(
            override val from: LineSender? = null,
            override val to: LineUser? = null,
            override val content: LineContent? = null,
            val quickReply: String? = null,
        ) : Outbound(SingleMessageChannel.LINE_OFFICIAL_ACCOUNT)

        /**
         * Same phone-number pair as the other phone channels, but in outbound order, sender to
         * destination.
         */
        @JsonClass(generateAdapter = true)
        data class WhatsApp(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: WhatsAppContent? = null,
        ) : Outbound(SingleMessageChannel.WHATSAPP)

        /**
         * `tag` exists only on this outbound Facebook class and defaults to null like every other
         * field.
         */
        @JsonClass(generateAdapter = true)
        data class Facebook(
            override val from: FacebookPage? = null,
            override val to: FacebookUser? = null,
            override val content: FacebookContent? = null,
            val tag: FacebookMessageTag? = null,
        ) : Outbound(SingleMessageChannel.FACEBOOK_MESSENGER)

        /**
         * Outbound RCS; its endpoints are the phone-number pair in sender-to-destination order.
         */
        @JsonClass(generateAdapter = true)
        data class Rcs(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: RcsContent? = null,
        ) : Outbound(SingleMessageChannel.RCS)

        /**
         * Outbound Viber; its endpoints are the same phone-number pair as RCS, and only the
         * content type differs.
         */
        @JsonClass(generateAdapter = true)
        data class Viber(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: ViberContent? = null,
        ) : Outbound(SingleMessageChannel.VIBER)

        /**
         * Sends from a `LiveChatApplication` to a `LiveChatRegistration` and uses the
         * outbound-only live chat content type.
         */
        @JsonClass(generateAdapter = true)
        data class LiveChat(
            override val from: LiveChatApplication? = null,
            override val to: LiveChatRegistration? = null,
            override val content: LiveChatOutboundContent? = null,
        ) : Outbound(SingleMessageChannel.LIVE_CHAT)

        /**
         * Sends from a `GoogleAgent` to a `GoogleConversation`, sharing `GoogleContent` with the
         * inbound side.
         */
        @JsonClass(generateAdapter = true)
        data class GoogleBusinessMessages(
            override val from: GoogleAgent? = null,
            override val to: GoogleConversation? = null,
            override val content: GoogleContent? = null,
        ) : Outbound(SingleMessageChannel.GOOGLE_BUSINESS_MESSAGES)

        /**
         * Uses `CallsOutboundContent`, so call content cannot be swapped between directions
         * without a type error.
         */
        @JsonClass(generateAdapter = true)
        data class Calls(
            override val from: PhoneNumberSender? = null,
            override val to: PhoneNumberDestination? = null,
            override val content: CallsOutboundContent? = null,
        ) : Outbound(SingleMessageChannel.CALLS)

        /**
         * Outbound counterpart of the inbound fallback: a plain class with no data whose three
         * getters always return null.
         */
        @JsonClass(generateAdapter = true)
        class Unknown : Outbound(SingleMessageChannel.UNKNOWN) {
            override val from: SingleMessageSender? get() = null
            override val to: SingleMessageDestination? get() = null
            override val content: SingleSendMessageContent? get() = null
        }
    }

    /**
     * Declared once at the root so that code holding any `SingleMessage` can read `content`
     * without checking direction. Every concrete class narrows it to its channel's content type,
     * and it is nullable because every constructor defaults it to null.
     */
    abstract val content: SingleSendMessageContent?
}
