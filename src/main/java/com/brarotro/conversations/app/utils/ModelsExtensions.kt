/*
 * Maps conversation, agent, message, call and person models to Android string, color and drawable
 * resource ids, display text, analytics labels and fallback values. Most members are standalone
 * `when` mappings, and nullable receivers let callers pass missing data and get a fallback
 * resource back. Channel helpers for MessageChannel convert through toConversationChannel and
 * delegate to the ConversationChannel variant, and the enablement checks read the shared
 * FeaturesConfig.channels list. The generic applyIf and letIf helpers apply a step conditionally
 * inside call chains.
 */
package com.brarotro.conversations.app.utils

import android.Manifest
import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brarotro.conversations.app.managers.CallErrorCodes
import com.brarotro.conversations.app.managers.FeaturesConfig
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.app.models.StandardCustomerAttribute
import com.brarotro.conversations.app.models.calls.CallFinishStatus
import com.brarotro.conversations.app.models.calls.transfer.CallTransferType
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import com.brarotro.conversations.sdk.models.agent.UserProfile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttribute
import com.brarotro.conversations.sdk.models.contacts.CustomerProfileAttributeUpdate
import com.brarotro.conversations.sdk.models.contacts.PersonType
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Person
import com.brarotro.conversations.sdk.utils.isSupported
import com.brarotro.webrtc.sdk.api.model.ErrorCode
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.brarotro.conversations.app.R as AppR

/**
 * Null maps to the undefined label, and the `when` is exhaustive over PersonType, so a new enum
 * constant will not compile until it is mapped here.
 */
fun PersonType?.readableName() = when (this) {
    null -> R.string.undefined
    PersonType.LEAD -> R.string.person_type_lead
    PersonType.CUSTOMER -> R.string.person_type_customer
    PersonType.AGENT -> R.string.agent
}

fun Map<String, Any>.getConversationId(): String? {
    // The safe cast returns null both when the key is absent and when the stored value is not a
    // String, such as a numeric id.
    return this["conversationId"] as? String
}

fun Boolean?.readableName() = when (this) {
    true -> R.string.true_key
    false -> R.string.false_key
    null -> R.string.undefined
}

/**
 * Any Gender other than MALE or FEMALE, including null, falls back to the undefined label.
 */
fun Gender?.readableName() = when (this) {
    Gender.MALE -> R.string.male
    Gender.FEMALE -> R.string.female
    else -> R.string.undefined
}

fun CurrentConversation.updateFrom(conversation: Conversation): CurrentConversation {
    // Listed fields are overwritten from the conversation and unlisted fields keep their current
    // values. A null current queue stays null even when the conversation has a queueId, because
    // queue is rebuilt only through `queue?.copy`.
    return copy(
        agentId = conversation.agentId,
        authorAgentId = conversation.authorAgentId,
        createdAt = conversation.createdAt,
        formId = conversation.formId,
        id = conversation.id,
        priority = conversation.priority,
        queue = queue?.copy(conversation.queueId),
        status = conversation.status,
        summary = conversation.summary,
        topic = conversation.topic,
        updatedAt = conversation.updatedAt
    )
}

@ColorRes
fun ConversationStatus?.toColor(): Int {
    return when(this) {
        ConversationStatus.OPEN -> AppR.color.conversations_status_open
        ConversationStatus.WAITING, ConversationStatus.PENDING -> AppR.color.conversations_status_waiting
        ConversationStatus.SOLVED -> AppR.color.conversations_status_solved
        ConversationStatus.CLOSED -> AppR.color.conversations_status_closed
        // Null uses the error color here, while toBackgroundColor treats null like OPEN, so a
        // missing status pairs the open background with the error foreground.
        null -> AppR.color.colorError
    }
}

@ColorRes
fun ConversationStatus?.toBackgroundColor(): Int {
    return when(this) {
        ConversationStatus.OPEN, null -> AppR.color.conversations_status_open_background
        ConversationStatus.WAITING, ConversationStatus.PENDING -> AppR.color.conversations_status_waiting_background
        ConversationStatus.SOLVED -> AppR.color.conversations_status_solved_background
        ConversationStatus.CLOSED -> AppR.color.conversations_status_closed_background
    }
}

@DrawableRes
fun ConversationStatus?.toDrawable(): Int {
    return when (this) {
        // Only OPEN gets the outlined circle from the app resources; every other status and null
        // get the filled circle from the common resources.
        ConversationStatus.OPEN -> AppR.drawable.circle_outlined_thick
        else -> R.drawable.cm_ic_circle_full
    }
}

@ColorRes
fun Agent.statusColor() = (effectiveStatus ?: status)?.toColor()

fun Agent.profilePictureUrl(): String? {
    // Returns null when userId is null; otherwise the id is appended to a fixed path.
    return userId?.let { "https://portal-cdn.example/profile-pictures/$it" }
}

val Message.agentNumber: String?
    get() = when (direction) {
        Direction.INBOUND -> to
        Direction.OUTBOUND -> from
        null -> null
    }

val Message.customerNumber: String?
    get() = when (direction) {
        Direction.INBOUND -> from
        Direction.OUTBOUND -> to
        null -> null
    }

fun MessageChannel?.isEnabled(): Boolean {
    // All three checks must pass: non-null, isSupported(), and the enum constant's name listed in
    // FeaturesConfig.channels.
    return this != null && isSupported() && FeaturesConfig.channels.contains(name)
}

fun ConversationChannel?.isEnabled(): Boolean {
    return this != null && isSupported() && FeaturesConfig.channels.contains(name)
}

fun MessageChannel.requiresPermission(): String? {
    // Only CALLS needs a runtime permission; a null result means there is nothing to request.
    return when (this) {
        MessageChannel.CALLS -> Manifest.permission.RECORD_AUDIO
        else -> null
    }
}

fun ConversationStatus?.orDefault(): ConversationStatus {
    return this ?: ConversationStatus.OPEN
}

fun Priority?.orDefault(): Priority {
    return this ?: Priority.LOW
}

fun MessageChannel?.orDefault(): MessageChannel {
    return this ?: MessageChannel.UNKNOWN
}

fun ConversationChannel?.orDefault(): ConversationChannel {
    return this ?: ConversationChannel.UNKNOWN
}

/**
 * Wraps the text in `%` wildcards for a LIKE pattern, so "ann" becomes "%ann%" and matches it
 * anywhere in the column.
 */
fun String.toDbCaseInsensitiveContains(): String {
    return "%${this}%"
}

@DrawableRes
fun Priority.toColorIcon() = when(this) {
    Priority.URGENT-> AppR.drawable.ic_priority_urgent_color
    Priority.HIGH-> AppR.drawable.ic_priority_high_color
    Priority.NORMAL-> AppR.drawable.ic_priority_normal_color
    Priority.LOW-> AppR.drawable.ic_priority_low_color
}

val Person?.fullName: String
    get() {
        val sb = StringBuilder()
        // Blank parts are skipped, and later parts are prefixed with a space. "Ana", blank, "Lee"
        // gives "Ana Lee"; a blank first name with last name "Lee" gives " Lee" with a leading
        // space; a null person gives "".
        if (this?.firstName?.isNotBlank() == true) {
            sb.append(this.firstName)
        }

        if (this?.middleName?.isNotBlank() == true) {
            sb.append(" " + this.middleName)
        }

        if (this?.lastName?.isNotBlank() == true) {
            sb.append(" " + this.lastName)
        }

        return sb.toString()
    }

fun AgentStatus.obtainCustomStatus(context: Context): CustomAgentStatus {
    // The same localized label is passed as both of the first two arguments, and the status itself
    // goes third.
    return CustomAgentStatus(
        context.getString(this.toReadableName()),
        context.getString(this.toReadableName()),
        this,
    )
}

fun FormUi?.toFormTitle(): FormTitle? {
    // A FormTitle is built only when both the form and its id are present; otherwise the result is
    // null.
    return if (this != null && this.id != null) FormTitle(this.id!!, this.title) else null
}

fun CustomerProfileAttribute.localizedName(context: Context): String? {
    // A known backend name takes its localized label and an unknown one falls back to the raw
    // name. Either way the first character is title-cased in the default locale, so "email"
    // becomes "Email".
    return (StandardCustomerAttribute.getByBackendName(name)?.getLocalizedName(context) ?: name)
        ?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

fun CallFinishStatus.readableMessage(context: Context): String {
    // Usage-error variants append the status name after the generic error text. WebRtcError is
    // matched by comparing its detail string with error-code enum names.
    return when (this) {
        is CallFinishStatus.NoError -> context.getString(R.string.call_status_finished)
        is CallFinishStatus.UnknownCall,
        is CallFinishStatus.MissingCall,
        is CallFinishStatus.MissingCallParameter,
        is CallFinishStatus.StartCallFailed -> "${context.getString(R.string.calls_usage_error)}. $name"
        is CallFinishStatus.AudioPermissionNotGranted -> context.getString(R.string.audio_permission_not_granted)
        is CallFinishStatus.WebRtcError -> when (detail) {
            // Codes come from two enums, the app's CallErrorCodes and the SDK's ErrorCode,
            // compared by name.
            CallErrorCodes.EC_ACTIVE_CALL_ON_INCOMING_CAL.name -> context.getString(R.string.finish_current_call)
            CallErrorCodes.EC_UNKNOWN_WEBRTC_ERROR.name,
            CallErrorCodes.EC_CONNECTION_ERROR.name,
            CallErrorCodes.EC_NO_PEER_CONNECTION.name,
            CallErrorCodes.EC_INVALID_DTMF_CONFIG_NO_AUDIO_TRACK.name,
            CallErrorCodes.EC_DTMF_UNAVAILABLE.name,
            CallErrorCodes.EC_DTMF_INVALID_TONE.name,
            ErrorCode.MEDIA_ERROR.name -> "${context.getString(R.string.calls_usage_error)}. $detail"
            ErrorCode.EC_VOICE_USER_BUSY.name -> context.getString(R.string.user_busy)
            // Termination and no answer both show the no-answer message; any unmatched detail
            // falls through to the plain finished message.
            CallErrorCodes.EC_CALL_TERMINATED.name,
            CallErrorCodes.EC_NO_ANSWER.name -> context.getString(R.string.no_answer)
            CallErrorCodes.EC_DECLINE.name -> context.getString(R.string.user_declined_call)
            else -> context.getString(R.string.call_status_finished)
        }
    }
}

fun NavDrawerView.toAnalyticsName(): String {
    return when (id) {
        // Two default views share the "My Conversations" label, and any custom view yields an
        // empty string.
        NavDrawerView.DefaultView.myWork.id, NavDrawerView.DefaultView.myConversations.id -> "My Conversations"
        NavDrawerView.DefaultView.allWork.id -> "All"
        NavDrawerView.DefaultView.unassigned.id -> "Unassigned"
        NavDrawerView.DefaultView.chatbots.id -> "All Chatbots"
        NavDrawerView.DefaultView.history.id -> "History"
        NavDrawerView.DefaultView.callback.id -> "Callback"
        else -> ""
    }
}

fun <T> T.applyIf(condition: (T) -> Boolean, block: (T) -> Unit): T {
    // Runs block only for its side effects and always returns the receiver unchanged.
    if (condition(this)) {
        block(this)
    }
    return this
}

fun <T> T.letIf(condition: (T) -> Boolean, block: (T) -> T): T {
    // Returns the block's result when the condition holds. For example, 5.letIf({ it > 3 }) { it *
    // 2 } gives 10, while 2 with the same arguments gives 2.
    return if (condition(this)) block(this) else this
}

fun MessageChannel?.canDeeplinkInitiateConversation(): Boolean {
    // The excluded set is a superset of canInitiateConversation's: the same null and four
    // channels, plus UNKNOWN, EMAIL, UNUSED, the three post channels and GOOGLE_PLAY. Any channel
    // not listed is allowed.
    return when (this) {
        null,
        MessageChannel.APPLE_BUSINESS_CHAT,
        MessageChannel.GOOGLE_BUSINESS_MESSAGES,
        MessageChannel.TELEGRAM,
        MessageChannel.INTERNAL,
        MessageChannel.UNKNOWN,
        MessageChannel.EMAIL,
        MessageChannel.UNUSED,
        MessageChannel.FACEBOOK_POST,
        MessageChannel.INSTAGRAM_POST,
        MessageChannel.TWITTER_POST,
        MessageChannel.GOOGLE_PLAY -> false
        else -> true
    }
}

fun MessageChannel?.canInitiateConversation(): Boolean {
    // Anything outside null and these four channels returns true, so new enum constants can start
    // conversations by default.
    return when (this) {
        null,
        MessageChannel.APPLE_BUSINESS_CHAT,
        MessageChannel.GOOGLE_BUSINESS_MESSAGES,
        MessageChannel.TELEGRAM,
        MessageChannel.INTERNAL -> false
        else -> true
    }
}

fun CustomerProfileAttribute.createUpdate(newValue: String, withOldValue: Boolean = false): CustomerProfileAttributeUpdate {
    // The previous value is sent only when withOldValue is true; otherwise the old-value slot is
    // null.
    return CustomerProfileAttributeUpdate(name, category, newValue, if (withOldValue) value else null)
}

// Accepts either epoch milliseconds or an ISO date-time; returns null when neither parses.
fun String?.epochMillisToOffsetDateTime(zoneId: ZoneId): OffsetDateTime? {
    return this?.let { value ->
        runCatching {
            // A string that parses as a Long is read as epoch milliseconds in UTC, so "0" gives
            // 1970-01-01T00:00Z. Anything else must be an ISO date-time that carries an offset. A
            // parse failure is caught by runCatching and yields null.
            val dateTime = value.toLongOrNull()?.let { OffsetDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }
                ?: OffsetDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
            // Uses the offset the zone has at that exact instant, so daylight-saving changes are
            // respected and the instant itself is unchanged.
            dateTime.withOffsetSameInstant(zoneId.rules.getOffset(dateTime.toInstant()))
        }.getOrNull()
    }
}

/**
 * The portal UI language takes precedence, and languageId is used only when it is null.
 */
fun UserProfile?.getAgentLanguageId(): Long? = this?.portalUILanguageId ?: this?.languageId

fun MessageChannel?.toEllipsize(): TextUtils.TruncateAt {
    return toConversationChannel().toEllipsize()
}

fun ConversationChannel?.toEllipsize(): TextUtils.TruncateAt {
    return when (this) {
        // The two business-chat channels truncate in the middle; every other channel, and null,
        // truncates at the end.
        ConversationChannel.APPLE_BUSINESS_CHAT, ConversationChannel.GOOGLE_BUSINESS_MESSAGES -> TextUtils.TruncateAt.MIDDLE
        else -> TextUtils.TruncateAt.END
    }
}

fun String?.toReadableCustomerName(channel: MessageChannel?): String? {
    return toReadableCustomerName(channel.toConversationChannel())
}

fun String?.toReadableCustomerName(channel: ConversationChannel?): String? {
    return this?.let {
        when (channel) {
            // `replace` removes every occurrence of the prefix, not only a leading one. Other
            // channels return the text unchanged, and a null receiver stays null.
            ConversationChannel.APPLE_BUSINESS_CHAT -> it.replace("urn:mbid:", "")
            else -> it
        }
    }
}

@StringRes
fun AgentStatus?.toReadableName(): Int {
    return when (this) {
        AgentStatus.ACTIVE -> R.string.available
        AgentStatus.BUSY -> R.string.busy
        AgentStatus.AWAY -> R.string.away
        // INVISIBLE and null both read as offline.
        AgentStatus.INVISIBLE, null -> R.string.offline
    }
}

@ColorRes
fun AgentStatus?.toColor(): Int {
    return when (this) {
        AgentStatus.ACTIVE -> AppR.color.agent_status_available
        AgentStatus.BUSY -> AppR.color.agent_status_busy
        AgentStatus.AWAY -> AppR.color.agent_status_away
        // Shares the offline color between INVISIBLE and null, matching toReadableName.
        AgentStatus.INVISIBLE, null -> AppR.color.agent_status_offline
    }
}

fun CallTransferRequest.toTransferType(): CallTransferType {
    // The `when` is exhaustive over the sealed request type, so adding a subtype forces a mapping
    // here.
    return when (this) {
        is CallTransferRequest.CallTransferToAgent -> CallTransferType.TO_AGENT
        is CallTransferRequest.CallTransferToNumber -> CallTransferType.TO_EXT_NUMBER
        is CallTransferRequest.CallTransferToQueue -> CallTransferType.TO_QUEUE
    }
}
