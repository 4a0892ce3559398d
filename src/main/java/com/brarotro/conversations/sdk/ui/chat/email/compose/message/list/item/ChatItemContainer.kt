/*
 * Renders one chat list entry by dispatching on its ChatItem subtype to a composable slot. It also
 * maps email, draft and internal-note items into the EmailState and NoteState values that
 * EmailItem and NoteItem draw. MessageContainer's default slots call these toState mappers, so a
 * caller can replace any one slot and keep the rest.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import com.brarotro.conversations.sdk.ui.chat.list.compose.NewMessageSeparatorItem
import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.chat.email.model.toAttachmentStates

/**
 * Every slot has a default renderer, and the email and draft defaults pass the item itself to the
 * matching actions callback on a header click. Only the default internal-note slot reads the agent
 * holder, to decide authorship.
 */
@Composable
fun MessageContainer(
    item: ChatItem?,
    agent: ImmutableHolder<Agent>,
    onEmailActionsClick: (ChatItem.Message.Email) -> Unit,
    onDraftActionsClick: (ChatItem.Message.EmailDraft) -> Unit,
    onImageLongClick: (String) -> Unit,
    dateSeparatorContent: @Composable (ChatItem.DateSeparator) -> Unit = { DateSeparatorComposable(it) },
    emailContent: @Composable (ChatItem.Message.Email) -> Unit = {
        // A click on the header opens the email's actions; image long clicks report the URL.
        EmailItem(
            state = it.toState(),
            onHeaderClick = { onEmailActionsClick(it) },
            onLinkClick = onImageLongClick,
        )
    },
    draftContent: @Composable (ChatItem.Message.EmailDraft) -> Unit = {
        EmailItem(
            state = it.toState(),
            onHeaderClick = { onDraftActionsClick(it) },
            onLinkClick = onImageLongClick,
        )
    },
    eventContent: @Composable (ChatItem.Event) -> Unit = { EventComposable(it) },
    internalContent: @Composable (ChatItem.Message.Internal) -> Unit = {
        NoteItem(
            state = it.toState(agent.value),
        )
    },
    newMessageSeparatorContent: @Composable () -> Unit = {
        NewMessageSeparatorItem()
    },
) {
    // A null item, or any ChatItem subtype not listed here, renders nothing.
    when (item) {
        is ChatItem.DateSeparator -> dateSeparatorContent(item)
        is ChatItem.Message.Email -> emailContent(item)
        is ChatItem.Message.EmailDraft -> draftContent(item)
        is ChatItem.Event -> eventContent(item)
        is ChatItem.Message.Internal -> internalContent(item)
        is ChatItem.NewMessageSeparator -> newMessageSeparatorContent()
        else -> Unit
    }
}

/**
 * itsMe compares the note's agentId with the current agent's id, so when agent is null it is true
 * only if agentId is also null.
 */
internal fun ChatItem.Message.Internal.toState(agent: Agent?) =
    NoteState(
        author = author,
        itsMe = note.agentId == agent?.id,
        content = note.content,
        createdAt = note.createdAt,
        attachments = note.attachments,
        messagePositions = positions,
    )

/**
 * isNew needs both an unset seenAt and INBOUND direction, so an unseen outbound email is not new.
 * Delivery reports without an error code are dropped, errorCodes stays null when there are no
 * reports, and charset comes from the first body only.
 */
internal fun ChatItem.Message.Email.toState(): EmailState = EmailState(
    headerState = EmailHeaderState(
        sender = sender,
        senderName = senderName,
        subject = subject,
        createdAt = createdAt,
        to = to,
        cc = cc,
        bcc = bcc,
        isContentExpanded = true
    ),
    content = email.contentDetail,
    isDraft = false,
    isNew = seenAt == null && direction == Direction.INBOUND,
    attachments = email.content?.attachments.toAttachmentStates(),
    direction = email.direction,
    errorCodes = email.deliveryReports?.mapNotNull { it.errorCode },
    charset = email.content?.emailBodies?.firstOrNull()?.charset,
)

/**
 * Drafts are always marked OUTBOUND and never new, and they set no errorCodes or charset.
 */
internal fun ChatItem.Message.EmailDraft.toState(): EmailState = EmailState(
    headerState = EmailHeaderState(
        sender = sender,
        senderName = senderName,
        subject = subject,
        createdAt = createdAt,
        to = to,
        cc = cc,
        bcc = bcc,
        isContentExpanded = true
    ),
    content = draft.content?.content,
    isDraft = true,
    isNew = false,
    attachments = draft.content?.attachments.toAttachmentStates(),
    direction = Direction.OUTBOUND
)
