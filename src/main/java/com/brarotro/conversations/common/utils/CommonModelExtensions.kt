/*
 * Extension functions turn SDK model values (channels, statuses, priorities, preview and content
 * types, macro actions) into drawable or string resources and display text, and also check
 * permissions, phone numbers, emails, blocklists and customer linking. Channels are converted
 * between the two channel enums by constant name, and both channel mappers and the customer
 * lookups build on those conversions and on canBeLinked. Most mappers accept a null receiver and
 * fall back to an unknown or generic resource instead of throwing. The functions share no state,
 * and those that produce text need a Context to resolve string resources.
 */
package com.brarotro.conversations.common.utils

import android.Manifest
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.util.PatternsCompat
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.managers.AgentPermissionManager
import com.brarotro.conversations.common.managers.RolePermissionManager
import com.brarotro.conversations.common.managers.SupervisorPermissionManager
import com.brarotro.conversations.common.managers.UnknownPermissionManager
import com.brarotro.conversations.sdk.models.PermissionResult
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.BlockableDestination
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * The message channel is first converted by constant name, so a constant with no
 * ConversationChannel of the same name becomes UNKNOWN and gets the multichannel icon.
 */
@DrawableRes
fun MessageChannel?.getIcon(): Int {
    val conversationChannel = toConversationChannel()
    return conversationChannel.getIcon()
}

@DrawableRes
fun ConversationChannel?.getIcon(): Int {
    // The when has no else, so adding a ConversationChannel constant stops compilation until it is
    // placed here; every channel without its own artwork, and null, shares the multichannel icon.
    return when (this) {
        ConversationChannel.SMS -> R.drawable.cm_ic_sms_30
        ConversationChannel.VIBER -> R.drawable.cm_ic_viber_30
        ConversationChannel.FACEBOOK_MESSENGER -> R.drawable.cm_ic_messenger_30
        ConversationChannel.WHATSAPP -> R.drawable.cm_ic_whatsup_30
        ConversationChannel.RCS -> R.drawable.cm_ic_rcs_30
        ConversationChannel.LIVE_CHAT -> R.drawable.cm_ic_live_chat_30
        ConversationChannel.LINE -> R.drawable.cm_ic_line_30
        ConversationChannel.TELEGRAM -> R.drawable.cm_ic_telegram_30
        ConversationChannel.GOOGLE_BUSINESS_MESSAGES -> R.drawable.cm_ic_google_business_messaging_30
        ConversationChannel.APPLE_BUSINESS_CHAT -> R.drawable.cm_ic_apple_business_chat_30
        ConversationChannel.CALLS -> R.drawable.cm_ic_calls_30
        ConversationChannel.VIBER_BOT -> R.drawable.cm_ic_viber_bot_30
        ConversationChannel.KAKAO_SANGDAM -> R.drawable.cm_ic_kakao_30
        ConversationChannel.INSTAGRAM_MESSAGING,
        ConversationChannel.INSTAGRAM_POST -> R.drawable.cm_ic_instagram_30
        ConversationChannel.FACEBOOK_POST -> R.drawable.cm_ic_facebook_30
        ConversationChannel.GOOGLE_PLAY -> R.drawable.cm_ic_google_play_30
        ConversationChannel.TWITTER_POST -> R.drawable.cm_ic_twitter_30
        ConversationChannel.INTERNAL -> R.drawable.cm_ic_internal_30
        ConversationChannel.EMAIL -> R.drawable.cm_ic_email_30
        ConversationChannel.MULTICHANNEL,
        ConversationChannel.NO_CHANNEL,
        ConversationChannel.UNKNOWN,
        ConversationChannel.UNUSED,
        ConversationChannel.VOICE,
        ConversationChannel.VIDEO,
        ConversationChannel.TWITTER_DM,
        null -> R.drawable.cm_ic_multichanel_30
    }
}

@StringRes
fun ConversationStatus?.getStringRes(): Int {
    // Exhaustive over the enum with no else, so a new status must be mapped here; a null status
    // shows the generic unknown string.
    return when (this) {
        ConversationStatus.PENDING -> R.string.pending_status
        ConversationStatus.OPEN -> R.string.open
        ConversationStatus.WAITING -> R.string.waiting
        ConversationStatus.SOLVED -> R.string.solved
        ConversationStatus.CLOSED -> R.string.closed
        null -> R.string.unknown
    }
}

@StringRes
fun Priority?.getStringRes(): Int {
    // A null priority shows the same unknown string as a null status.
    return when (this) {
        Priority.URGENT -> R.string.urgent_priority
        Priority.HIGH -> R.string.high_priority
        Priority.NORMAL -> R.string.normal_priority
        Priority.LOW -> R.string.low_priority
        null -> R.string.unknown
    }
}

fun MessagePreviewType?.description(
    context: Context,
    content: String? = null,
    channel: ConversationChannel? = null
): String {
    // The channel is checked before the preview type, so an INTERNAL conversation shows its
    // content even for a media preview, and shows the internal conversation string only when
    // content is null. For the three text-like types the content is passed through as is, possibly
    // null or blank, and the fallback at the end resolves it.
    val description = if (channel == ConversationChannel.INTERNAL) {
        content ?: context.getString(R.string.internal_conversation)
    } else if (this == MessagePreviewType.PREVIEW_TEXT ||
        this == MessagePreviewType.PREVIEW_UNKNOWN || this == MessagePreviewType.CUSTOMER_MESSAGE_PREVIEW
    ) {
        content
    } else {
        when (this) {
            MessagePreviewType.PREVIEW_IMAGE -> context.getString(R.string.image_attached)
            MessagePreviewType.PREVIEW_AUDIO -> context.getString(R.string.audio_attached)
            MessagePreviewType.PREVIEW_VIDEO -> context.getString(R.string.video_attached)
            MessagePreviewType.PREVIEW_LOCATION -> context.getString(R.string.location_attached)
            MessagePreviewType.PREVIEW_CONTACT -> context.getString(R.string.contact_shared)
            MessagePreviewType.PREVIEW_TEMPLATE -> context.getString(R.string.template_attached)
            MessagePreviewType.PREVIEW_BUTTON -> context.getString(R.string.interactive_message)
            MessagePreviewType.PREVIEW_DOCUMENT -> context.getString(R.string.document_attached)
            MessagePreviewType.PREVIEW_FILE -> context.getString(R.string.file_attached)
            else -> when {
                channel == ConversationChannel.CALLS ||
                        channel == ConversationChannel.VOICE ||
                        this == MessagePreviewType.PREVIEW_VOICE ||
                        this == MessagePreviewType.INBOUND_VIDEO_CALL ||
                        this == MessagePreviewType.INBOUND_VOICE_CALL ||
                        this == MessagePreviewType.OUTBOUND_VIDEO_CALL ||
                        this == MessagePreviewType.OUTBOUND_VOICE_CALL ||
                        this == MessagePreviewType.INBOUND_CALL ||
                        this == MessagePreviewType.OUTBOUND_CALL -> context.getString(R.string.call_occurred)

                channel == ConversationChannel.FACEBOOK_POST ||
                        this == MessagePreviewType.PREVIEW_FACEBOOK_POST ->
                    context.getString(R.string.facebook_post)

                channel == ConversationChannel.TWITTER_POST ||
                        this == MessagePreviewType.PREVIEW_TWITTER_POST
                -> context.getString(R.string.twitter_post)

                channel == ConversationChannel.INSTAGRAM_POST ||
                        this == MessagePreviewType.PREVIEW_INSTAGRAM_POST ->
                    context.getString(R.string.instagram_post)

                channel == ConversationChannel.GOOGLE_PLAY ||
                        this == MessagePreviewType.PREVIEW_GOOGLE_PLAY -> context.getString(R.string.google_play_review)

                else -> null
            }
        }
    }
    // When takeIfNotBlank yields null, the customer message string is shown; for example
    // PREVIEW_TEXT with null content on a non-internal channel ends here.
    return description.takeIfNotBlank() ?: context.getString(R.string.customer_msg)
}

/**
 * Kotlin's all returns true on an empty set, so an empty set counts as all granted and, in the
 * next function, also as all denied.
 */
fun Set<PermissionResult>.allGranted(): Boolean = all { it.granted }

fun Set<PermissionResult>.allDenied(): Boolean = all { !it.granted }

/**
 * Location counts as granted when either the fine or the coarse entry is granted; an entry missing
 * from the set counts as not granted.
 */
fun Set<PermissionResult>.isLocationPermissionGranted(): Boolean {
    val permissionFineLocation =
        this.firstOrNull { it.permission == Manifest.permission.ACCESS_FINE_LOCATION }
    val permissionCoarseLocation =
        this.firstOrNull { it.permission == Manifest.permission.ACCESS_COARSE_LOCATION }
    // The elvis operator binds tighter than ||, so this reads as (fine granted or false) ||
    // (coarse granted or false).
    return permissionFineLocation?.granted ?: false || permissionCoarseLocation?.granted ?: false
}

/**
 * UNKNOWN, TWITTER_DM and null all show the unknown string; the when has no else, so new channels
 * must be named here.
 */
fun MessageChannel?.readableName(context: Context): String = when (this) {
    MessageChannel.SMS -> context.getString(R.string.cm_channel_name_sms)
    MessageChannel.VIBER -> context.getString(R.string.cm_channel_name_viber)
    MessageChannel.FACEBOOK_MESSENGER -> context.getString(R.string.cm_channel_name_messenger)
    MessageChannel.WHATSAPP -> context.getString(R.string.cm_channel_name_whatsapp)
    MessageChannel.RCS -> context.getString(R.string.cm_channel_name_rcs)
    MessageChannel.UNKNOWN -> context.getString(R.string.unknown)
    MessageChannel.EMAIL -> context.getString(R.string.cm_channel_name_email)
    MessageChannel.LIVE_CHAT -> context.getString(R.string.cm_channel_name_livechat)
    MessageChannel.UNUSED -> context.getString(R.string.cm_channel_name_unused)
    MessageChannel.VOICE -> context.getString(R.string.cm_channel_name_voice)
    MessageChannel.VIDEO -> context.getString(R.string.cm_channel_name_video)
    MessageChannel.APPLE_BUSINESS_CHAT -> context.getString(R.string.cm_channel_name_apple_business_chat)
    MessageChannel.LINE -> context.getString(R.string.cm_channel_name_line)
    MessageChannel.TWITTER_DM -> context.getString(R.string.unknown)
    MessageChannel.GOOGLE_BUSINESS_MESSAGES -> context.getString(R.string.cm_channel_name_google_business_messages)
    MessageChannel.TELEGRAM -> context.getString(R.string.cm_channel_name_telegram)
    MessageChannel.CALLS -> context.getString(R.string.cm_channel_name_calls)
    MessageChannel.INTERNAL -> context.getString(R.string.cm_channel_name_internal)
    MessageChannel.VIBER_BOT -> context.getString(R.string.cm_channel_name_viber_bot)
    MessageChannel.KAKAO_SANGDAM -> context.getString(R.string.cm_channel_name_kakao)
    MessageChannel.INSTAGRAM_MESSAGING -> context.getString(R.string.cm_channel_name_instagram_messaging)
    MessageChannel.FACEBOOK_POST -> context.getString(R.string.cm_channel_name_facebook)
    MessageChannel.INSTAGRAM_POST -> context.getString(R.string.cm_channel_name_instagram)
    MessageChannel.TWITTER_POST -> context.getString(R.string.cm_channel_name_twitter)
    MessageChannel.GOOGLE_PLAY -> context.getString(R.string.cm_channel_name_google_play)
    null -> context.getString(R.string.unknown)
}

/**
 * Only these five channels count as phone based. Every other constant is listed explicitly so a
 * new constant fails compilation until classified.
 */
fun MessageChannel?.isPhoneBased(): Boolean {
    return when (this) {
        MessageChannel.SMS,
        MessageChannel.VIBER,
        MessageChannel.WHATSAPP,
        MessageChannel.RCS,
        MessageChannel.CALLS -> true
        MessageChannel.FACEBOOK_MESSENGER,
        MessageChannel.UNKNOWN,
        MessageChannel.EMAIL,
        MessageChannel.VOICE,
        MessageChannel.VIDEO,
        MessageChannel.LINE,
        MessageChannel.TWITTER_DM,
        MessageChannel.GOOGLE_BUSINESS_MESSAGES,
        MessageChannel.TELEGRAM,
        MessageChannel.INTERNAL,
        MessageChannel.VIBER_BOT,
        MessageChannel.KAKAO_SANGDAM,
        MessageChannel.INSTAGRAM_MESSAGING,
        MessageChannel.FACEBOOK_POST,
        MessageChannel.INSTAGRAM_POST,
        MessageChannel.TWITTER_POST,
        MessageChannel.GOOGLE_PLAY,
        MessageChannel.APPLE_BUSINESS_CHAT,
        MessageChannel.LIVE_CHAT,
        MessageChannel.UNUSED,
        null -> false
    }
}

fun String.isPhoneNumber(): Boolean {
    // Optional leading plus, a first digit 1 to 9, then 1 to 14 more digits, so 2 to 15 digits in
    // all with no spaces, dashes or brackets. "+123456" matches; "0123" fails on the leading zero
    // and "5" fails for having one digit.
    val regex = "^\\+?[1-9]\\d{1,14}\$"
    // The pattern is compiled again on every call, and matches requires the whole string to fit.
    return regex.toRegex().matches(this)
}

/**
 * Uses the Android email pattern and requires the entire string to match, not just a part of it.
 */
fun String.isEmail() = PatternsCompat.EMAIL_ADDRESS.toRegex().matches(this)

fun Sender.title(): String {
    // A label made only of spaces is not empty and is still used; with no label and a null number
    // the title is an empty string.
    return label?.takeIf { it.isNotEmpty() } ?: number.orEmpty()
}

fun BlockableDestination.isBlockedFor(sender: String? = null): Boolean {
    // A null blocklistedForAll or a null sender list counts as not blocked. Per-sender blocking
    // applies only when a non-blank sender is passed, and the comparison ignores case, so "abc"
    // matches a listed "ABC".
    return blocklistedForAll == true || (!sender.isNullOrBlank() && blocklistedForSenders?.any { it.equals(sender, true) } == true)
}

// Keeps the part between the first and the last dash of a "CHAT-" prefixed id
fun String.toNewGw2Format(): String {
    var result = this
    if (result.startsWith("CHAT-")) {
        // With exactly one dash, the first and last index match and the result is empty, for
        // example "CHAT-abc" gives "". The end is kept at or after the start, so substring
        // cannot throw.
        val start = this.indexOf("-") + 1
        result = result.substring(start, this.lastIndexOf("-").coerceAtLeast(start))
    }
    // Strings without the "CHAT-" prefix come back unchanged; with more dashes the inner ones
    // stay, for example "CHAT-a-b-c" gives "a-b" because the start is index 5 and the last dash is
    // index 8.
    return result
}

fun ContentType.description(context: Context, content: String? = null): String {
    return when (this) {
        // TEXT returns its content, or an empty string when content is null, with no fallback
        // label, unlike the preview description above.
        ContentType.TEXT -> content ?: ""
        ContentType.IMAGE -> context.getString(R.string.image_attached)
        ContentType.AUDIO -> context.getString(R.string.audio_attached)
        ContentType.VIDEO, ContentType.VIBER_BOT_VIDEO -> context.getString(R.string.video_attached)
        ContentType.LOCATION -> context.getString(R.string.location_attached)
        ContentType.MEDIA_TEMPLATE,
        ContentType.LINE_TEMPLATE,
        ContentType.FACEBOOK_TEMPLATE,
        ContentType.INSTAGRAM_TEMPLATE,
        ContentType.TEMPLATE -> context.getString(R.string.template_attached)
        ContentType.CALL,
        ContentType.CALL_TRANSCRIPT,
        ContentType.CALL_START,
        ContentType.CALL_HANGUP,
        ContentType.VOICE,
        ContentType.VIDEO_CALL,
        ContentType.VOICE_CALL -> context.getString(R.string.call_occurred)
        ContentType.VIBER_BOT_STICKER,
        ContentType.INSTAGRAM_STICKER,
        ContentType.LINE_STICKER -> context.getString(R.string.sticker_attached)
        ContentType.FOLLOW,
        ContentType.UNFOLLOW,
        ContentType.STORY_MENTION,
        ContentType.VIBER_BOT_EVENT -> context.getString(R.string.social_action)
        ContentType.FILE -> context.getString(R.string.file_attached)
        ContentType.DOCUMENT -> context.getString(R.string.document_attached)
        ContentType.CLOSE_CONVERSATION -> context.getString(R.string.conversation_closed)
        ContentType.RICH_LINK, ContentType.URL -> context.getString(R.string.link_shared)
        ContentType.CONTACT, ContentType.TELEGRAM_CONTACT ->
            context.getString(R.string.contact_shared)
        ContentType.KAKAO_SANGDAM_SESSION_EXPIRED ->
            context.getString(R.string.kakao_session_expired)
        ContentType.BUTTON,
        ContentType.VIBER_BOT_CAROUSEL,
        ContentType.CAROUSEL,
        ContentType.LC_CAROUSEL,
        ContentType.INTERACTIVE,
        ContentType.CUSTOM_INTERACTIVE_RESPONSE,
        ContentType.QUICK_REPLY,
        ContentType.LC_QUICK_REPLY,
        ContentType.SURVEY_RESPONSE,
        ContentType.SURVEY_REQUEST,
        ContentType.INTERACTIVE_BUTTON_REPLY,
        ContentType.INTERACTIVE_LIST_REPLY,
        ContentType.APPLE_QUICK_REPLY_CONTENT,
        ContentType.APPLE_CUSTOM_INTERACTIVE_CONTENT,
        ContentType.LIST_PICKER,
        ContentType.LIST_PICKER_RESPONSE,
        ContentType.TEXT_WITH_BUTTON,
        ContentType.BUTTON_RESPONSE,
        ContentType.BUTTON_LIST,
        ContentType.TEXT_WITH_IMAGE_AND_BUTTON,
        ContentType.WHATSAPP_TEXT_WITH_ADDITIONAL_DATA,
        ContentType.WA_BUTTON_FEEDBACK,
        ContentType.APPLE_FORM_CONTENT,
        ContentType.TIME_PICKER,
        ContentType.TIME_PICKER_RESPONSE,
        ContentType.INTERACTIVE_FLOW_REPLY,
        ContentType.LINE_POSTBACK_EVENT,
        ContentType.SUGGESTION_RESPONSE,
        ContentType.LIVE_CHAT_KNOWLEDGE_BASE_SEARCH,
        ContentType.LIVE_CHAT_KNOWLEDGE_BASE_ARTICLE,
        ContentType.ORDER,
        ContentType.FORM_RESPONSE,
        ContentType.WHATSAPP_PRODUCT,
        ContentType.WHATSAPP_MULTI_PRODUCT -> context.getString(R.string.interactive_message)
        // These types show the generic customer message label rather than their own content.
        ContentType.EMAIL,
        ContentType.PRIVATE_REPLY_TO_SOCIAL_COMMENT,
        ContentType.RCS_TEXT -> context.getString(R.string.customer_msg)

        ContentType.WHATSAPP_STICKER -> context.getString(R.string.sticker_attached)

        ContentType.UNKNOWN -> context.getString(R.string.unknown)

        // Every remaining type, including typing indicators, cards and carousels, is labelled as a
        // file attachment; the when has no else, so new constants must be placed somewhere here.
        ContentType.TEXT_WITH_SUGGESTION,
        ContentType.VIBER_BOT_FILE,
        ContentType.CALL_FILE,
        ContentType.LC_FORM_RESPONSE,
        ContentType.APPLE_AUTH_REQUEST_CONTENT,
        ContentType.APPLE_PAY_REQUEST_CONTENT,
        ContentType.APPLE_PAY_RESPONSE,
        ContentType.AUTHENTICATION_RESPONSE,
        ContentType.ABC_MULTI_TYPE,
        ContentType.POSTBACK,
        ContentType.PRE_CHAT_FORM,
        ContentType.TYPING_INDICATOR,
        ContentType.SHARE,
        ContentType.BUNDLE,
        ContentType.PRODUCT,
        ContentType.RCS_FILE,
        ContentType.RCS_CAROUSEL,
        ContentType.RCS_CARD,
        ContentType.CARD -> context.getString(R.string.file_attached)
    }
}

fun MacroActionType?.localisedName(context: Context): String {
    // Only the listed action types have a localised label; every other constant maps to null here.
    val resId = when (this) {
        MacroActionType.ADD_TAGS_TO_CONVERSATION -> R.string.macro_action_tag_conversation
        MacroActionType.SET_CONVERSATION_PRIORITY -> R.string.macro_action_set_conv_priority
        MacroActionType.SET_CONVERSATION_STATUS -> R.string.macro_action_set_conv_status
        MacroActionType.ASSIGN_AGENT -> R.string.macro_action_assign_agent_to_conversation
        MacroActionType.SET_CONVERSATION_QUEUE -> R.string.macro_action_set_conversation_queue
        MacroActionType.SET_RECIPIENT -> R.string.macro_action_fill_in_recipient_field
        MacroActionType.SET_TEMPLATE -> R.string.macro_action_set_template
        MacroActionType.POPULATE_FORM_FIELDS -> R.string.macro_action_populate_from_field
        MacroActionType.ASSIGN_FORM -> R.string.macro_action_set_form
        MacroActionType.SET_CONVERSATION_TOPIC -> R.string.macro_action_set_topic_and_subject
        else -> null
    }
    // Falls back to the raw enum constant name for an unlisted action type, and to the unknown
    // string only when the receiver itself is null.
    return resId?.let { context.getString(resId) } ?: this?.name ?: context.getString(R.string.unknown)
}

fun MessageChannel?.toConversationChannel(): ConversationChannel {
    return this?.let {
        try {
            // enumValueOf throws IllegalArgumentException when no ConversationChannel has the same
            // name; the catch turns that into null, which then becomes UNKNOWN, as does a null
            // receiver.
            enumValueOf<ConversationChannel>(it.name)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: ConversationChannel.UNKNOWN
}

fun ConversationChannel?.toMessageChannel(): MessageChannel {
    return this?.let {
        try {
            // Same name-based conversion in the other direction; a ConversationChannel without a
            // matching MessageChannel, such as MULTICHANNEL if absent there, ends as
            // MessageChannel.UNKNOWN rather than throwing.
            enumValueOf<MessageChannel>(it.name)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: MessageChannel.UNKNOWN
}

/**
 * Each AGENT call builds a new manager from the agent's id and the given queue ids, which default
 * to none; SUPERVISOR uses SupervisorPermissionManager as is, and any other role falls to
 * UnknownPermissionManager.
 */
fun Agent.rolePermissions(agentQueueIds: List<String> = emptyList()): RolePermissionManager =
    when (role) {
        AgentRole.AGENT -> AgentPermissionManager(id, agentQueueIds)
        AgentRole.SUPERVISOR -> SupervisorPermissionManager
        else -> UnknownPermissionManager
    }

fun Customer?.canBeLinked(): Boolean {
    // Linkable needs both a non-null identity source and a non-blank source id; a null receiver
    // makes the first test false and short-circuits.
    return this?.identitySource != null && !identitySourceId.isNullOrBlank()
}

fun BlockableCustomer.toCustomer(): Customer? {
    val customer = Customer(identitySource = identitySource, identitySourceId = identitySourceId, displayName = displayName)
    // A customer that cannot be linked is dropped, so callers get null even when the blockable
    // entry itself exists.
    return if (customer.canBeLinked()) {
        customer
    } else {
        null
    }
}

fun List<CustomerProfile>.findCustomer(number: String, channel: MessageChannel): Customer? {
    // Returns the customer of the first profile with a destination whose channel and number both
    // match exactly; the number comparison is case and format sensitive, and profiles with null
    // destinations are skipped by the == true test.
    return this.firstOrNull { profile ->
        profile.destinations?.any { destination ->
            destination.channel == channel && destination.number == number
        } == true
    }?.customer
}

fun Collection<BlockableCustomer>.findCustomer(number: String, channel: MessageChannel): Customer? {
    // Only the first matching entry is converted; if that entry cannot be linked, null is returned
    // without looking at later entries.
    return this.firstOrNull { customer ->
        customer.destinations?.any { destination ->
            destination.channel == channel && destination.number == number
        } == true
    }?.toCustomer()
}

fun commonDisplayName(label: String?, number: String?): String {
    return StringBuilder()
            .apply {
                // A blank label is left out entirely, so the number alone can become the whole
                // name.
                if (!label.isNullOrBlank()) {
                    append(label)
                }
                // The number is skipped when it equals the label or already appears inside it:
                // ("Desk", "123") gives "Desk (123)", while ("Desk 123", "123") stays "Desk 123".
                if (!number.isNullOrBlank() && label != number && label?.contains(number) != true) {
                    // With a blank label nothing was appended yet, so the number is written
                    // without brackets: (null, "123") gives "123", and (null, null) gives an empty
                    // string.
                    if (isBlank()) {
                        append(number)
                    } else {
                        append(" ($number)")
                    }
                }
            }.toString()
}
