/*
 * Turns conversation events into what the chat shows: getIconRes picks a drawable by event type,
 * and text builds a localized line from string formats. text fills the formats with actorName and
 * with the to and from side names from sideName. sideName replaces the "conversations" marker with
 * a cached agent name or the raw id. Status and priority values are decoded by graphql enum index.
 * Types with no format give null, so callers can skip the line.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getStringRes
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.EventType
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.providers.AgentNameProvider

/**
 * Icon of a conversation event in the chat; types without an icon of their own take the default
 * event icon.
 */
@DrawableRes
fun EventType?.getIconRes(): Int = when (this) {
    // The else branch also covers a null type, so an event with no type still gets the default
    // icon.
    EventType.CALL_PENDING,
    EventType.CALL_INITIALIZED,
    EventType.CALL_STARTED,
    EventType.CALL_ANSWERED,
    EventType.CALL_ASSIGNED,
    EventType.CALLBACK_REQUEST -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_inbound_call_30
    EventType.CALL_ENDED,
    EventType.CALL_NOT_ANSWERED,
    EventType.CALL_FAILED,
    EventType.CALLBACK_NO_RESPONSE -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_end_call_30
    EventType.CALL_TRANSFERRED -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_transfer_30
    EventType.CALL_TRANSCRIPT_STARTED,
    EventType.CALL_TRANSCRIPT_ENDED,
    EventType.TRANSCRIPT_SENT_TO_CUSTOMER -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_call_transcript_30
    EventType.TRANSCRIPT_DOWNLOADED -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_download_30
    // Linking a customer and merging conversations share the link icon.
    EventType.CUSTOMER_LINKED,
    EventType.MERGED -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_link_30
    EventType.CUSTOMER_UNLINKED -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_unlink_30
    EventType.CONVERSATION_MACRO_EXECUTED -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_macro_30
    EventType.CONVERSATION_CALL_HOLD_ON,
    EventType.CONVERSATION_CALL_HOLD_OFF -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_pause_30
    EventType.RECORDING_STARTED,
    EventType.RECORDING_STOPPED,
    EventType.RECORDING_READY,
    EventType.CONVERSATION_RECORDING_DELETED,
    EventType.CONVERSATION_RECORDING_FAILED -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_record_30
    else -> com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_default_30
}

/**
 * Chat line of a conversation event: who did it (the actor) and, where the type has one, the new
 * value (and the old one for a status change). Null for types the chat has no text for.
 */
fun ConversationEvent.text(context: Context): String? {
    // This runs before the type is checked, even for types that return null or whose format takes
    // no actor. Example: a blank actorValue such as " " is skipped; actorId "a7" with no cached
    // name gives "a7"; with neither, the result is the actor type's name or "".
    val actor = actorName()
    return when (eventType) {
        EventType.STATUS_CHANGED -> {
            // Example: toValue "2" picks the ConversationStatus whose graphqlEnumIndex is 2. A
            // value that matches no entry passes a null status to getStringRes.
            val to = context.getString(status(toValue).getStringRes())
            // The from-to format is chosen whenever fromValue is present, even when that value
            // matches no status.
            if (fromValue != null) {
                context.getString(R.string.event_format_change_status_from_to, actor, context.getString(status(fromValue).getStringRes()), to)
            } else {
                context.getString(R.string.event_format_change_status, actor, to)
            }
        }
        EventType.ASSIGNMENT_CHANGED,
        EventType.AUTO_ASSIGNED,
        EventType.CALL_ASSIGNED -> context.getString(R.string.event_format_change_assign, actor, toName())
        // Decodes the value by index in the same way as status, but with priority.
        EventType.PRIORITY_CHANGED -> context.getString(R.string.event_format_change_prio, actor, context.getString(priority(toValue).getStringRes()))
        EventType.ROUTED,
        EventType.QUEUE_CHANGED -> context.getString(R.string.event_format_change_queue, actor, toName())
        EventType.TAG_ADDED -> context.getString(R.string.event_format_add_tag, actor, toName())
        // Example: a removed tag with fromValue "vip" shows "vip". With no from value and no from
        // id, it falls back to the to side, which gives "" when that is empty too.
        EventType.TAG_REMOVED -> context.getString(R.string.event_format_remove_tag, actor, fromName() ?: toName())
        EventType.CUSTOMER_LINKED -> context.getString(R.string.event_format_linked, actor, toName())
        EventType.CUSTOMER_UNLINKED -> context.getString(R.string.event_format_unlinked, actor, fromName() ?: toName())
        EventType.TITLE_CHANGED -> context.getString(R.string.event_format_change_topic, actor, toName())
        EventType.MERGED -> context.getString(R.string.event_format_merged, actor, toName())
        EventType.TRANSCRIPT_DOWNLOADED -> context.getString(R.string.event_format_transcript_download, actor)
        EventType.CALL_PENDING -> context.getString(R.string.event_format_calling, actor)
        EventType.CALL_INITIALIZED -> context.getString(R.string.event_format_connecting, actor)
        EventType.CALL_STARTED -> context.getString(R.string.event_format_call_started, actor)
        EventType.CALL_ANSWERED -> context.getString(R.string.event_format_call_answered, actor)
        // An unanswered call shows the same line as an ended one.
        EventType.CALL_NOT_ANSWERED,
        EventType.CALL_ENDED -> context.getString(R.string.event_format_call_end, actor)
        EventType.CALL_FAILED -> context.getString(R.string.event_format_call_unknown_error, actor)
        EventType.CALL_TRANSFERRED -> context.getString(R.string.event_format_call_transfer, actor, toName())
        EventType.TRANSCRIPT_SENT_TO_CUSTOMER -> context.getString(R.string.event_format_call_transcript_send, actor)
        EventType.CALLBACK_REQUEST -> context.getString(R.string.event_format_callback, actor)
        // This is the only line built without the actor.
        EventType.CALLBACK_NO_RESPONSE -> context.getString(R.string.event_callback_no_response)
        EventType.CALL_TRANSCRIPT_STARTED -> context.getString(R.string.event_format_call_transcript_start, actor)
        EventType.CALL_TRANSCRIPT_ENDED -> context.getString(R.string.event_format_call_transcript_end, actor)
        EventType.CUSTOMER_LOGGED_IN -> context.getString(R.string.event_format_logged_in, actor)
        EventType.CONVERSATION_SLACK_NOTIFICATION_SENT -> context.getString(R.string.event_format_sent_slack_msg, actor)
        EventType.CONVERSATION_MACRO_EXECUTED -> context.getString(R.string.event_format_applied_macro, actor, toName())
        EventType.CONVERSATION_FORM_CHANGED -> context.getString(R.string.event_format_changed_form, actor, toName())
        EventType.CONVERSATION_RECORDING_DELETED -> context.getString(R.string.event_format_deleted_recording, actor)
        EventType.CONVERSATION_CUSTOMER_LOGGED_OUT -> context.getString(R.string.event_format_customer_logged_out, actor)
        else -> null
    }
}

/** The actor's shown value, else the cached name of the agent with actorId, else the id or the actor type. */
private fun ConversationEvent.actorName(): String =
    actorValue?.takeIf { it.isNotBlank() }
        ?: actorId?.let { AgentNameProvider.getAgentName(it) ?: it }
        ?: actorType?.name.orEmpty()

/** A side whose value is "conversations" carries an agent id (see missingAgentNamesIds): its cached name is shown. */
private fun ConversationEvent.toName(): String =
    sideName(toValue, toId).orEmpty()

/**
 * Unlike toName, this stays null when both parts are missing, so callers can fall back to the to
 * side.
 */
private fun ConversationEvent.fromName(): String? =
    sideName(fromValue, fromId)

/**
 * Examples: value "conversations" with id "a7" shows the cached name for a7, or "a7" when none is
 * cached. Value "conversations" with no id shows "conversations" itself. Value null with id "x"
 * shows "x".
 */
private fun sideName(value: String?, id: String?): String? =
    if (value == "conversations" && id != null) AgentNameProvider.getAgentName(id) ?: id else value ?: id

/** Status and priority values arrive as their graphql enum index. */
private fun status(value: String?): ConversationStatus? =
    ConversationStatus.entries.find { it.graphqlEnumIndex.toString() == value }

/**
 * A null value never equals an index's string, so it gives null, as an unknown index does; status
 * works the same way.
 */
private fun priority(value: String?): Priority? =
    Priority.entries.find { it.graphqlEnumIndex.toString() == value }
